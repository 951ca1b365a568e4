/*
 * Stateless Int function returning its input unchanged, e.g. 1 gives 1.
 */
package kz.zenraria.app.ui.presentation.settings

internal object IntIdentity9 : Function1<Int, Int> {
    override fun invoke(value: Int): Int = value
}
