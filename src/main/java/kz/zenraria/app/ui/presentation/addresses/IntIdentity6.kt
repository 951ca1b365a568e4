/*
 * Identity function on Int that returns its argument unchanged, as a Function1.
 */
package kz.zenraria.app.ui.presentation.addresses

internal object IntIdentity6 : Function1<Int, Int> {
  operator override fun invoke(value: Int): Int = value
}
