/*
 * Callback that sets the shared isScanBarcode state to true on every call.
 */
package kz.zenraria.app.ui.presentation.priceCheck

import androidx.compose.runtime.MutableState

private class ScanBarcodeEnabler(private val isScanBarcode: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        isScanBarcode.value = true
    }
}
