/*
 * Holds a loading flag, a shop list that starts empty, and error text.
 */
package kz.zenraria.app.ui.presentation.priceCheck.states

import kz.zenraria.app.domain.model.shops.Shop

class NearestShopsState(
    val isLoading: Boolean = false,
    var shops: List<Shop> = emptyList(),
    var error: String = ""
)
