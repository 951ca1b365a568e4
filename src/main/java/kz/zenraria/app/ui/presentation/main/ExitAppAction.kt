/*
 * Invoking it calls the view model's exitApp with the stored context.
 */
package kz.zenraria.app.ui.presentation.main

import android.content.Context

internal class ExitAppAction(
    private val viewModel: MainScreenViewModel,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        viewModel.exitApp(context)
    }
}
