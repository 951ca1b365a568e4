/*
 * Maps a list index to the key of the item at that index.
 */
package kz.zenraria.app.ui.presentation.addresses

class ItemsKeyLambda(private val key: (Any) -> Any,private val items:List<Any>) :
    (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key.invoke(items[index])
    }
}
