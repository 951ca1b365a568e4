/*
 * Composable content for the locale choice dialog, seeded from the view model's current locale.
 */
package kz.zenraria.app.ui.presentation.settings

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import kz.zenraria.app.ui.presentation.settings.components.LocaleChoiceDialog

internal class LocaleDialogContent(
    private val showLocaleDialog: Boolean,
    private val setShowLocaleDialog: (Boolean) -> Unit,
    private val viewModel: SettingsViewModel,
) {
    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        // The locale is read during composition, so the dialog's default follows localeState. A
        // confirmed choice goes to updateLocale, while visibility stays with the caller.
        LocaleChoiceDialog(
            showLocaleDialog = showLocaleDialog,
            setShowLocaleDialog = setShowLocaleDialog,
            defaultValue = viewModel.localeState,
            onConfirm = { viewModel.updateLocale(it) }
        )
    }
}
