/*
 * Goes back one screen by popping the navigation back stack.
 */
package kz.zenraria.app.ui.presentation.priceCheck

import androidx.navigation.NavController

internal class NavigateBackAction(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
