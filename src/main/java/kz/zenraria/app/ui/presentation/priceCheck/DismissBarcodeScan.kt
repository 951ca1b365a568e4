/*
 * Ends a barcode scan as a no-argument function: it collapses the bottom sheet, clears the view
 * model's shop values and sets the scan flag to false.
 */
package kz.zenraria.app.ui.presentation.priceCheck

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DismissBarcodeScan(
    private val coroutineScope: CoroutineScope,
    private val viewModel: PriceCheckViewModel,
    private val bottomSheetScaffoldState: BottomSheetScaffoldState,
    private val isScanBarcodeState: MutableState<Boolean?>
) : () -> Unit {
    @OptIn(ExperimentalMaterialApi::class)
    override fun invoke() {
        // Collapse is a suspending call, so it runs in the given scope, and the lines below run
        // without waiting for the sheet to finish collapsing.
        coroutineScope.launch {
            bottomSheetScaffoldState.bottomSheetState.collapse()
        }
        viewModel.dropShopsValue()
        // The flag is nullable, so false is a separate state from null.
        isScanBarcodeState.value = false
    }

}
