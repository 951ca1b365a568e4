/*
 * Provides a function object that returns its integer argument unchanged.
 */
package kz.zenraria.app.ui.presentation.priceCheck

internal object IntIdentity10 : (Int) -> Int {
  override fun invoke(value: Int): Int = value
}
