/*
 * Switch handler: turning blocking on asks for confirmation in a dialog, while turning it off
 * unblocks the card at once.
 */
package kz.zenraria.app.ui.presentation.settings

internal class BlockCardToggle(
    private val setShowBlockDialog: (Boolean) -> Unit,
    private val viewModel: SettingsViewModel,
) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        if (it) {
            setShowBlockDialog(true)
        } else {
            viewModel.blockCard(false)
        }
    }
}
