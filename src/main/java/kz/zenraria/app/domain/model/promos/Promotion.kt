/*
 * A promotion reduced to its id and an image URL.
 */
package kz.zenraria.app.domain.model.promos

data class Promotion(
    val id: Long,
    val imageUrl: String
)
