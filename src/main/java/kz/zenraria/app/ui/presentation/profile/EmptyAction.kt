/*
 * A shared no-argument callback that does nothing when invoked.
 */
package kz.zenraria.app.ui.presentation.profile

object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
