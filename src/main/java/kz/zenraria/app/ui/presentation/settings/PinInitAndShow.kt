/*
 * Resets PIN input values before raising the PIN dialog flag, so the dialog opens fresh.
 */
package kz.zenraria.app.ui.presentation.settings

internal class PinInitAndShow(
    private val viewModel: SettingsViewModel,
    private val setShowPinDialog: (Boolean) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.pinInitValues()
        setShowPinDialog(true)
    }
}
