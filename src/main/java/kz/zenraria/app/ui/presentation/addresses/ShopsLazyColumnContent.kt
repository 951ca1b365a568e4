/*
 * Lazy-list content builder: invoked with a LazyListScope, it registers a row per shop.
 */
package kz.zenraria.app.ui.presentation.addresses

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import kz.zenraria.app.domain.model.shops.Shop
import kz.zenraria.app.ui.presentation.addresses.components.ShopListItem

// Fills the shop list with one item per shop.
internal class ShopsLazyColumnContent(
    private val theShopsList: List<Shop>,
    private val viewModel: MapViewModel,
    private val showShops: MutableState<Boolean>
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // Rows are addressed by index into theShopsList; each gets its own InitialCityHandler
        // sharing the same viewModel and showShops; an empty list adds nothing.
        scope.items(theShopsList.size) { index ->
            ShopListItem(theShopsList[index], InitialCityHandler(viewModel, showShops))
        }
    }
}
