/*
 * Stateless no-op callback: invoking it does nothing and returns Unit.
 */
package kz.zenraria.app.ui.presentation.settings

internal object EmptyCallbackOne : Function0<Unit> {
    override fun invoke() {}
}
