/*
 * A function object that maps each integer to the same integer.
 */
package kz.zenraria.app.ui.presentation.priceCheck

internal object IntIdentity12 : (Int) -> Int {
  override fun invoke(value: Int): Int = value
}
