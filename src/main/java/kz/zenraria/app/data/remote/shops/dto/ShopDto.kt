/*
 * Holds the Gson shapes of cities and shops and maps them to the domain City and Shop. Along the
 * way, the optional Geo becomes a maps LatLng, or null when it is absent.
 */
package kz.zenraria.app.data.remote.shops.dto

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import kz.zenraria.app.common.model.Geo
import kz.zenraria.app.domain.model.City
import kz.zenraria.app.domain.model.shops.Shop

data class CityDto(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("geo") val geo: Geo?
)

data class ShopDto(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("address") val address: String?,
    @SerializedName("geo") val geo: Geo?,
    @SerializedName("city_id") val cityId: Int,
    @SerializedName("phone") val phone: String?,
    @SerializedName("open_hour") val openHour: Int,
    @SerializedName("close_hour") val closeHour: Int
)

fun CityDto.toCity() = City(id, name, geo?.toLatLng())

/**
 * Shop takes name before id, unlike the DTO's order. A missing phone becomes an empty string,
 * while a missing address stays null.
 */
fun ShopDto.toShop() = Shop(name, address, id, geo?.toLatLng(), cityId, phone ?: "", openHour, closeHour)

/** The shop whose pin stands at this position. */
fun LatLng.toShop(shops: List<Shop>): Shop = shops.first { it.geo == this }

/**
 * Private, so only the mappings in this file convert Geo to LatLng.
 */
private fun Geo.toLatLng() = LatLng(latitude, longitude)
