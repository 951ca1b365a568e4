package kz.zenraria.app.ui.presentation.addresses

import androidx.compose.runtime.MutableState

// Flips the visibility of the shop list.
internal class ToggleShopsAction(
    private val showShops: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        // Each call inverts the current value, whatever last set it.
        showShops.value = !showShops.value
    }
}
