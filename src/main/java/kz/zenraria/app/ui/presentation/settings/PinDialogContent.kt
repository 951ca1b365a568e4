/*
 * Composable content that shows the PIN dialog, using the given view model and a visibility flag
 * and setter owned by the caller.
 */
package kz.zenraria.app.ui.presentation.settings

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import kz.zenraria.app.ui.presentation.settings.components.PinDialog

internal class PinDialogContent(
    private val viewModel: SettingsViewModel,
    private val showPinDialog: Boolean,
    private val setShowPinDialog: (Boolean) -> Unit,
) {
    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        // Nothing here resets PIN input. The toggles shown in these files call pinInitValues
        // before setting the flag to true.
        PinDialog(
            viewModel = viewModel,
            showDialog = showPinDialog,
            setShowDialog = setShowPinDialog,
        )
    }
}
