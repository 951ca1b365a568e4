/*
 * Composable content that shows the block-card confirmation dialog, using the visibility flag and
 * setter given at construction.
 */
package kz.zenraria.app.ui.presentation.settings

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import kz.zenraria.app.ui.presentation.settings.components.BlockCardDialog

internal class BlockDialogContent(
    private val showBlockDialog: Boolean,
    private val setShowBlockDialog: (Boolean) -> Unit,
    private val viewModel: SettingsViewModel,
) {
    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        // Confirming blocks the card through the view model. Showing and hiding stay with the
        // caller's setter, so this class holds no state of its own.
        BlockCardDialog(
            showDialog = showBlockDialog,
            setShowDialog = setShowBlockDialog,
            onClick = { viewModel.blockCard(isBlocked = true) },
        )
    }
}
