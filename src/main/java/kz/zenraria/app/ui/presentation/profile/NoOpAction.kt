/*
 * Singleton callback that does nothing, for slots that need an action.
 */
package kz.zenraria.app.ui.presentation.profile

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
