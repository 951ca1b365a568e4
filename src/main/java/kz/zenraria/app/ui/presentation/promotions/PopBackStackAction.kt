/*
 * Callback that goes back one screen by popping the navigation back stack.
 */
package kz.zenraria.app.ui.presentation.promotions

import androidx.navigation.NavController

class PopBackStackAction (
    private val navController: NavController
): () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
