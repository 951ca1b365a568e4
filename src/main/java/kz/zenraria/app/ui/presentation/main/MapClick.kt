/*
 * Navigates to the map with the profile's city id as the route argument, defaulting to 1, and
 * ignores the click while the cards list is empty.
 */
package kz.zenraria.app.ui.presentation.main

import androidx.navigation.NavController
import kz.zenraria.app.ui.navigation.Screen

internal class MapClick(
    private val viewModel: MainScreenViewModel,
    private val navController: NavController
) : Function0<Unit> {
    override fun invoke() {
        if (viewModel.cardsState.value.cards.isNotEmpty()) {
            navController.navigate(
                route = Screen.MapScreen.route
                        + "/"
                        + (viewModel.profileState.value.profile?.city?.id ?: 1)
            )
        }
    }
}
