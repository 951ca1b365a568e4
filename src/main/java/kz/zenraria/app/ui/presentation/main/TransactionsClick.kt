/*
 * Opens transactions for the view model's main card when any cards are loaded, passing balance,
 * the cleaned card number joined with cvs, and id as path segments.
 */
package kz.zenraria.app.ui.presentation.main

import androidx.navigation.NavController
import kz.zenraria.app.ui.navigation.Screen

internal class TransactionsClick(
    private val viewModel: MainScreenViewModel,
    private val navController: NavController
) : Function0<Unit> {
    override fun invoke() {
        if (viewModel.cardsState.value.cards.isNotEmpty()) {
            // Unlike the drawer path, a missing main card still navigates: balance becomes 0 and
            // the other nullable parts become the text "null".
            navController.navigate(
                route = Screen.TransactionsScreen.route
                        + "/"
                        + (viewModel.mainCard?.balance ?: 0)
                        + "/"
                        + (viewModel.mainCard?.cardNumber?.replace(
                    regex = Regex(pattern = "[ *]"),
                    replacement = ""
                ))
                        + viewModel.mainCard?.cvs
                        + "/"
                        + viewModel.mainCard?.id
            )
        }
    }
}
