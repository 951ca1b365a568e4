/*
 * Starts over with shop detection by clearing the detected shop and the price.
 */
package kz.zenraria.app.ui.presentation.priceCheck

import androidx.compose.runtime.MutableState
import kz.zenraria.app.domain.model.shops.Shop

internal class ResetScanAction(
    private val viewModel: PriceCheckViewModel,
    private val theShopDetected: MutableState<Shop?>,
    private val waitOneShop: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        theShopDetected.value = null
        // Setting this flag to true marks that the screen waits for a shop again.
        waitOneShop.value = true
        viewModel.dropPriceValue()
    }
}
