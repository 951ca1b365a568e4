/*
 * A shared singleton no-argument callback that does nothing when invoked.
 */
package kz.zenraria.app.ui.presentation.addresses

object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
