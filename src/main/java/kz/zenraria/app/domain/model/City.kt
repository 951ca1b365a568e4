package kz.zenraria.app.domain.model

import com.google.android.gms.maps.model.LatLng

/** A city of the shop map; the map opens on geo. */
data class City(
    val id: Int,
    val name: String,
    val geo: LatLng?
)
