/*
 * Holds a loading flag, an optional nearest shop, and error text.
 */
package kz.zenraria.app.ui.presentation.priceCheck.states

import kz.zenraria.app.domain.model.shops.Shop

class NearestShopState(
    val isLoading: Boolean = false,
    var shop: Shop? = null,
    var error: String = ""
)
