/*
 * Configures a NavOptionsBuilder to pop the back stack up to destination id 0.
 */
package kz.zenraria.app.ui.presentation.main

import androidx.navigation.NavOptionsBuilder

internal object PopUpToRootOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo(0)
    }
}
