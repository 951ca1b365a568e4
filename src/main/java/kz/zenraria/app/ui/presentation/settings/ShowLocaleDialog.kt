/*
 * Callback that only raises the locale dialog visibility flag to true.
 */
package kz.zenraria.app.ui.presentation.settings

internal class ShowLocaleDialog(
    private val setShowLocaleDialog: (Boolean) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        setShowLocaleDialog(true)
    }
}
