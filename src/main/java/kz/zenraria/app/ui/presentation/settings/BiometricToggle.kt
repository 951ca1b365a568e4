/*
 * Applies a biometric switch change to the view model; when enabling while PIN auth is on, it also
 * resets PIN input and opens the PIN dialog.
 */
package kz.zenraria.app.ui.presentation.settings

internal class BiometricToggle(
    private val viewModel: SettingsViewModel,
    private val setShowPinDialog: (Boolean) -> Unit,
) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        viewModel.biometricState = it
        viewModel.updateBiometricState(it)
        if (it && viewModel.authState) {
            viewModel.authState = true
            viewModel.pinInitValues()
            setShowPinDialog(true)
        }
    }
}
