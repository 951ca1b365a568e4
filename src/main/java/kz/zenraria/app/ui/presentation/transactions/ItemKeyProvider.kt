package kz.zenraria.app.ui.presentation.transactions

class ItemKeyProvider(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>
) : ((Int) -> Any) {

    /**
     * p1 must be an index within items; key receives both the index and that item.
     */
    override fun invoke(p1: Int): Any = key(p1, items[p1])

}
