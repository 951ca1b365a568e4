/*
 * Navigation options lambda that calls popUpTo with destination id 0 for the navigation it
 * configures.
 */
package kz.zenraria.app.ui.presentation.profile

import androidx.navigation.NavOptionsBuilder

object PopUpToOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.popUpTo(0)
    }
}
