/*
 * Clears the isPromos flag shared with LoadPromotionsAction, then asks the view model to load
 * winning chances.
 */
package kz.zenraria.app.ui.presentation.promotions

import androidx.compose.runtime.MutableState

internal class LoadWinningChancesAction(
    private val viewModel: PromotionsViewModel,
    private val isPromos: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        isPromos.value = false
        viewModel.loadChances()
    }
}
