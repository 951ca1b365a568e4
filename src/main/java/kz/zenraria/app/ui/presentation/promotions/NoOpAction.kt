/*
 * A zero-argument callback that does nothing, usable wherever an action is expected.
 */
package kz.zenraria.app.ui.presentation.promotions

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
