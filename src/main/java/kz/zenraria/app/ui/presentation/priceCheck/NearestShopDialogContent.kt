/*
 * Shows the nearest-shop confirmation dialog for the view model's current shop and wires its two
 * buttons. Confirming marks the location as detected, copies the shop into theShopDetected before
 * the view model's shop value is dropped, and turns barcode scanning on. Cancelling stops waiting
 * for one shop, drops the value and asks the view model for nearby shops again. Both buttons
 * collapse the bottom sheet and hide the dialog.
 */
package kz.zenraria.app.ui.presentation.priceCheck

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kz.zenraria.app.domain.model.shops.Shop
import kz.zenraria.app.ui.presentation.priceCheck.components.NearestShopDialog

/**
 * As an extension on AnimatedVisibilityScope, it can only be called inside an animated-visibility
 * block.
 */
@Composable
internal fun AnimatedVisibilityScope.NearestShopDialogContent(
    showNearestShopDialog: Boolean,
    setShowNearestShopDialog: (Boolean) -> Unit,
    viewModel: PriceCheckViewModel,
    coroutineScope: CoroutineScope,
    bottomSheetScaffoldState: BottomSheetScaffoldState,
    theShopDetected: MutableState<Shop?>,
    isScanBarcode: MutableState<Boolean?>,
    waitOneShop: MutableState<Boolean>,
) {
    // A null shop gives an empty name and address.
    NearestShopDialog(
        showDialog = showNearestShopDialog,
        setShowDialog = setShowNearestShopDialog,
        name = viewModel.shopState.value.shop?.name ?: "",
        address = viewModel.shopState.value.shop?.address ?: "",
        onOKClick = {
            coroutineScope.launch {
                // collapse() suspends, so it runs in a launched coroutine, and the steps after it
                // run at once without waiting for it.
                bottomSheetScaffoldState.bottomSheetState.collapse()
            }
            viewModel.setLocationDetected(true)
            theShopDetected.value = viewModel.shopState.value.shop

            viewModel.dropShopValue()
            setShowNearestShopDialog.invoke(false)
            isScanBarcode.value = true
        },
        onCancelClick = {
            coroutineScope.launch {
                bottomSheetScaffoldState.bottomSheetState.collapse()
            }
            waitOneShop.value = false
            setShowNearestShopDialog.invoke(false)
            viewModel.dropShopValue()
            viewModel.getNearestShops()
        }
    )
}
