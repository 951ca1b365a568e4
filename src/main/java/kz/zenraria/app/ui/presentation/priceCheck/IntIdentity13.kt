/*
 * Identity function on integers, held as a single shared object.
 */
package kz.zenraria.app.ui.presentation.priceCheck

internal object IntIdentity13 : (Int) -> Int {
  override fun invoke(value: Int): Int = value
}
