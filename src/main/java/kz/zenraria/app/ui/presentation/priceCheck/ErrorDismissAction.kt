/*
 * Handles dismissal of the price-check error dialog as a no-argument function. In price-scan mode
 * it clears the error text and errors, hides the dialog and turns barcode scanning back on;
 * otherwise it pops back one screen.
 */
package kz.zenraria.app.ui.presentation.priceCheck

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

/**
 * isScanPrice is the value at construction; the dialog builds a new action on each composition.
 */
internal class ErrorDismissAction(
    private val isScanPrice: Boolean,
    private val viewModel: PriceCheckViewModel,
    private val setShowErrorsDialog: (Boolean) -> Unit,
    private val navController: NavController,
    private val errorText: MutableState<String>,
    private val isScanBarcode: MutableState<Boolean?>,
) : () -> Unit {
    override fun invoke() {
        if (isScanPrice) {
            errorText.value = ""
            viewModel.dropErrors()
            setShowErrorsDialog.invoke(false)
            // Scanning resumes only after the errors are cleared and the dialog is hidden.
            isScanBarcode.value = true
        } else navController.popBackStack()
    }
}
