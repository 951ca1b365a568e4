/*
 * A position whose latitude and longitude are held as strings.
 */
package kz.zenraria.app.domain.model.shops

data class NearestShopsRequest(
    val latitude: String,
    val longitude: String
)
