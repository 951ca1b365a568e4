package kz.zenraria.app.ui.presentation.priceCheck

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import kotlin.jvm.internal.Ref
import kz.zenraria.app.ui.commonComponents.OkDialog

/**
 * Content for an animated-visibility block. The scope, composer and flags arguments are not used.
 * The dialog reads the current error text on each call, and its confirm action gets the same scan
 * flags and navigation.
 */
internal class ErrorDialogContent(
    private val showErrorsDialog: Boolean,
    private val setShowErrorsDialog: (Boolean) -> Unit,
    private val errorText: MutableState<String>,
    private val isScanPrice: Ref.BooleanRef,
    private val viewModel: PriceCheckViewModel,
    private val navController: NavController,
    private val isScanBarcode: MutableState<Boolean?>,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(
        p1: AnimatedVisibilityScope,
        p2: Composer,
        p3: Int,
    ) {
        OkDialog(
            showErrorsDialog,
            setShowErrorsDialog,
            errorText.value,
            ErrorDialogConfirm(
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
