/*
 * A callback that pops the top destination off the navigation back stack.
 */
package kz.zenraria.app.ui.presentation.addresses

import androidx.navigation.NavController

class PopBackStackAction (
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
