/*
 * Switches the screen into barcode-scan mode and collapses the bottom sheet if it is expanded.
 */
package kz.zenraria.app.ui.presentation.priceCheck

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class OpenScannerAction(
    private val coroutineScope: CoroutineScope,
    private val isScanBarcode: MutableState<Boolean>,
    private val bottomSheetScaffoldState: BottomSheetScaffoldState,
) : () -> Unit {
    override fun invoke() {
        // Set synchronously, before the launched coroutine starts collapsing the sheet.
        isScanBarcode.value = true
        coroutineScope.launch {
            // Collapse is called only when the sheet is expanded.
            if (bottomSheetScaffoldState.bottomSheetState.isExpanded) {
                bottomSheetScaffoldState.bottomSheetState.collapse()
            }
        }
    }
}
