/*
 * Opens the promotions screen only when the cards list is non-empty; otherwise the click does
 * nothing.
 */
package kz.zenraria.app.ui.presentation.main

import androidx.navigation.NavController
import kz.zenraria.app.ui.navigation.Screen

internal class PromotionsClick(
    private val viewModel: MainScreenViewModel,
    private val navController: NavController
) : Function0<Unit> {
    override fun invoke() {
        if (viewModel.cardsState.value.cards.isNotEmpty()) {
            navController.navigate(route = Screen.PromotionsScreen.route)
        }
    }
}
