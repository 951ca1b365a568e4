/*
 * Callback that sets the shared navigationListener flag to true; nothing here resets it.
 */
package kz.zenraria.app.ui.presentation.profile

import androidx.compose.runtime.MutableState

class ShowNavigationListenerAction(
    private val navigationListener: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        navigationListener.value = true
    }
}
