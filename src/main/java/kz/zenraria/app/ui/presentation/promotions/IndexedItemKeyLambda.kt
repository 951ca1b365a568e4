/*
 * Wraps a key function taking index and item into an index-only key lookup.
 */
package kz.zenraria.app.ui.presentation.promotions

class IndexedItemKeyLambda(
    private val key: (Int, Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
