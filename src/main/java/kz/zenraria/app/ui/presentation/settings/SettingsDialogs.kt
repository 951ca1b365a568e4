/*
 * Composable entry points for the three settings dialogs: each builds its dialog content from the
 * shown flag, its setter and the shared SettingsViewModel, and invokes it with the caller's
 * AnimatedVisibilityScope.
 */
package kz.zenraria.app.ui.presentation.settings

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

@Composable
fun AnimatedVisibilityScope.localeDialog(
    showLocaleDialog: Boolean, setShowLocaleDialog: (Boolean) -> Unit, viewModel: SettingsViewModel
) = LocaleDialogContent(showLocaleDialog, setShowLocaleDialog, viewModel)(this)

@Composable
fun AnimatedVisibilityScope.pinDialog(
    viewModel: SettingsViewModel, showPinDialog: Boolean, setShowPinDialog: (Boolean) -> Unit
) = PinDialogContent(viewModel, showPinDialog, setShowPinDialog)(this)

@Composable
fun AnimatedVisibilityScope.blockDialog(
    showBlockDialog: Boolean, setShowBlockDialog: (Boolean) -> Unit, viewModel: SettingsViewModel
) = BlockDialogContent(showBlockDialog, setShowBlockDialog, viewModel)(this)
