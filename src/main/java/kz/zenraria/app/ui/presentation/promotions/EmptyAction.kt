/*
 * No-op callback for any parameter that needs a () -> Unit.
 */
package kz.zenraria.app.ui.presentation.promotions

object EmptyAction : () -> Unit {
    override fun invoke() { }
}
