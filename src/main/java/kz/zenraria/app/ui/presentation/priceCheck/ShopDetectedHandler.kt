/*
 * Reacts to a detected shop: it collapses the bottom sheet in a coroutine, stores the shop in
 * shared state, calls viewModel.dropShopsValue and turns barcode scanning on.
 */
package kz.zenraria.app.ui.presentation.priceCheck

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import kz.zenraria.app.domain.model.shops.Shop

internal class ShopDetectedHandler(
    private val coroutineScope: CoroutineScope,
    private val viewModel: PriceCheckViewModel,
    private val bottomSheetScaffoldState: BottomSheetScaffoldState,
    private val theShopDetected: MutableState<Shop?>,
    private val isScanBarcode: MutableState<Boolean?>,
) : (Shop) -> Unit {
    override fun invoke(shop: Shop) {
        // The collapse is launched and not awaited, so the state updates below run before the
        // collapse finishes.
        coroutineScope.launch {
            bottomSheetScaffoldState.bottomSheetState.collapse()
        }

        theShopDetected.value = shop

        viewModel.dropShopsValue()

        isScanBarcode.value = true
    }
}
