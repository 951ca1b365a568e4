package kz.zenraria.app.data.remote.shops.dto

/** A product's name and its price in tenge in one shop. */
data class ProductPrice(
    val name: String,
    val price: Long
)
