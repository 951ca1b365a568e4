/*
 * Stores the PIN switch value in authState and passes it to updatePinState. Enabling also resets
 * PIN input and opens the PIN dialog.
 */
package kz.zenraria.app.ui.presentation.settings

internal class PinStateToggle(
    private val viewModel: SettingsViewModel,
    private val setShowPinDialog: (Boolean) -> Unit,
) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        viewModel.authState = it
        viewModel.updatePinState(it)
        if (it) {
            viewModel.pinInitValues()
            setShowPinDialog(true)
        }
    }
}
