package kz.zenraria.app.ui.presentation.transactions

class ItemKeyProvider(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>
) : ((Int) -> Any) {

    /**
     * index must lie within items; key receives both the index and that item.
     */
    override fun invoke(index: Int): Any = key(index, items[index])

}
