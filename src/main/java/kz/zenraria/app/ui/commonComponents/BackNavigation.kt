/*
 * Back helpers for Compose: a thin BackHandler alias, and onBack, which hands results to the
 * previous screen.
 */
package kz.zenraria.app.ui.commonComponents

import androidx.activity.compose.BackHandler as ActivityBackHandler
import androidx.compose.runtime.Composable
import androidx.navigation.NavController

/** Runs action on the system back press while enabled; when not enabled, back does its default. */
@Composable
fun BackHandler(enabled: Boolean = true, action: () -> Unit) = ActivityBackHandler(enabled, action)

/** Leaves each result in the previous screen's savedStateHandle under its key, then goes back to it. */
fun onBack(navController: NavController, results: Map<String, Any>) {
    // Results are written before popping, so the previous screen finds them once it is current
    // again. With no previous entry they are dropped and the pop still runs.
    navController.previousBackStackEntry?.savedStateHandle?.let { handle ->
        results.forEach { (key, value) -> handle[key] = value }
    }
    navController.popBackStack()
}
