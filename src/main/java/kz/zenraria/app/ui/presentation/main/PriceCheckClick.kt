/*
 * Opens the price check screen, but only once at least one card is loaded; with an empty cards
 * list the click is ignored.
 */
package kz.zenraria.app.ui.presentation.main

import androidx.navigation.NavController
import kz.zenraria.app.ui.navigation.Screen

internal class PriceCheckClick(
    private val viewModel: MainScreenViewModel,
    private val navController: NavController
) : Function0<Unit> {
    override fun invoke() {
        if (viewModel.cardsState.value.cards.isNotEmpty()) {
            navController.navigate(route = Screen.PriceCheckScreen.route)
        }
    }
}
