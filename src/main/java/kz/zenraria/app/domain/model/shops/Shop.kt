package kz.zenraria.app.domain.model.shops

import com.google.android.gms.maps.model.LatLng

/** A shop with its opening hours (hours of the day); id is the actor id of a receipt's shop. */
data class Shop(
    val name: String,
    val address: String?,
    val id: Int,
    val geo: LatLng?,
    val cityId: Int,
    val phone: String,
    val openHour: Int,
    val closeHour: Int
)
