/*
 * A no-argument callback that pops the given NavController's back stack when invoked.
 */
package kz.zenraria.app.ui.presentation.profile

import androidx.navigation.NavController

class PopBackStackLambda(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
