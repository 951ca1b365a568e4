/*
 * Shared handler that accepts any string and does nothing with it.
 */
package kz.zenraria.app.ui.presentation.profile

object NoOpStringHandler : (String) -> Unit {
    override fun invoke(it: String) = Unit
}
