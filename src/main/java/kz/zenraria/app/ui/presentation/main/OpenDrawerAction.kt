/*
 * Opens the drawer in a coroutine on the given scope and returns its Job, so callers can cancel or
 * await it.
 */
package kz.zenraria.app.ui.presentation.main

import androidx.compose.material.DrawerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class OpenDrawerAction(
    private val coroutineScope: CoroutineScope,
    private val drawerState: DrawerState
) : Function0<Job> {
    override fun invoke(): Job = coroutineScope.launch { drawerState.open() }
}
