package kz.zenraria.app.ui.presentation.promotions

import androidx.navigation.NavController

/**
 * Pops one back stack entry; the Boolean result of popBackStack is ignored.
 */
internal class PopBackStackAction(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
