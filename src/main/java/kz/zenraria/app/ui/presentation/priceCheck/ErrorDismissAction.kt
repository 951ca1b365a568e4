package kz.zenraria.app.ui.presentation.priceCheck

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import kotlin.jvm.internal.Ref

/**
 * isScanPrice is a shared reference, so invoke reads its current value, not the value at
 * construction.
 */
internal class ErrorDismissAction(
    private val isScanPrice: Ref.BooleanRef,
    private val viewModel: PriceCheckViewModel,
    private val setShowErrorsDialog: (Boolean) -> Unit,
    private val navController: NavController,
    private val errorText: MutableState<String>,
    private val isScanBarcode: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Only in price-scan mode are errors cleared and scanning resumed; otherwise the screen is
        // popped.
        if (isScanPrice.element) {
            errorText.value = ""
            viewModel.dropErrors()
            setShowErrorsDialog.invoke(false)
            isScanBarcode.value = true
        } else navController.popBackStack()
    }
}
