/*
 * Stateless no-op callback that, when invoked, behaves exactly like EmptyCallbackOne.
 */
package kz.zenraria.app.ui.presentation.settings

internal object EmptyCallbackTwo : Function0<Unit> {
    override fun invoke() {}
}
