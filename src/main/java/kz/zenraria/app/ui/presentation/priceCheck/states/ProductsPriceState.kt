/*
 * Holds a loading flag, a nullable product price, and error text; only isLoading is read-only.
 */
package kz.zenraria.app.ui.presentation.priceCheck.states

import kz.zenraria.app.data.remote.shops.dto.ProductPrice

class ProductsPriceState(
    val isLoading: Boolean = false,
    var productPrice: ProductPrice? = null,
    var error: String = ""
)
