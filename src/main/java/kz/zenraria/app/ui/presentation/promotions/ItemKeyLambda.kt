/*
 * Turns an item-based key function into one looked up by list index.
 */
package kz.zenraria.app.ui.presentation.promotions

class ItemKeyLambda(
    private val key: (Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
