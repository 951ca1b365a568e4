/*
 * Sets the shared isPromos flag to true, then asks the view model to load promotions, passing
 * true.
 */
package kz.zenraria.app.ui.presentation.promotions

import androidx.compose.runtime.MutableState

internal class LoadPromotionsAction(
    private val viewModel: PromotionsViewModel,
    private val isPromos: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        isPromos.value = true
        viewModel.loadPromotions(true)
    }
}
