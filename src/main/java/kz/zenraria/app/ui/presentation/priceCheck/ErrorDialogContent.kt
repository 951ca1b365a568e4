package kz.zenraria.app.ui.presentation.priceCheck

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import kz.zenraria.app.ui.commonComponents.OkDialog

/**
 * Content for an animated-visibility block. The scope argument is not used.
 * The dialog reads the current error text on each call, and its confirm action gets the same scan
 * flags and navigation.
 */
internal class ErrorDialogContent(
    private val showErrorsDialog: Boolean,
    private val setShowErrorsDialog: (Boolean) -> Unit,
    private val errorText: MutableState<String>,
    private val isScanPrice: Boolean,
    private val viewModel: PriceCheckViewModel,
    private val navController: NavController,
    private val isScanBarcode: MutableState<Boolean?>,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        OkDialog(
            showErrorsDialog,
            setShowErrorsDialog,
            errorText.value,
            ErrorDismissAction(
                isScanPrice = isScanPrice,
                viewModel = viewModel,
                setShowErrorsDialog = setShowErrorsDialog,
                navController = navController,
                errorText = errorText,
                isScanBarcode = isScanBarcode,
            ),
        )
    }
}
