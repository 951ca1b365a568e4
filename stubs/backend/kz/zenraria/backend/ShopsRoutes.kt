package kz.zenraria.backend

import com.google.gson.JsonObject
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/** Cities, shops (seed "cities", "shops": each with a "qr"), and product prices per shop (seed "products"). */
class ShopsRoutes : Routes {
    override fun install(backend: Backend) = with(backend) {
        val cities = seed<List<JsonObject>>("cities")
        val shops = seed<List<JsonObject>>("shops")
        val products = seed<List<JsonObject>>("products")
        fun byDistance(latitude: Double, longitude: Double) =
            shops.map { it to it.distanceTo(latitude, longitude) }.sortedBy { it.second }

        route("GET", "v3/directory/cities") { cities }
        route("GET", "v3/directory/shops") { shops }
        // The shop the client stands in: the nearest one within 300 m.
        route("GET", "v3/shops/nearest") { call ->
            byDistance(call.query.getValue("latitude").toDouble(), call.query.getValue("longitude").toDouble())
                .first().takeIf { it.second <= 300 }?.first ?: throw HttpError(404, "no shop")
        }
        route("POST", "v3/shops/nearest") { call ->
            byDistance(call.json["latitude"].asString.toDouble(), call.json["longitude"].asString.toDouble())
                .take(5).map { it.first }
        }
        route("GET", "v3/shops/qr") { call ->
            shops.firstOrNull { it["qr"].asString == call.query["code"] } ?: throw HttpError(404, "no shop")
        }
        route("POST", "v3/products/price") { call ->
            val product = products.firstOrNull { it["barcode"].asString == call.json["barcode"].asString }
            val price = product?.getAsJsonObject("prices")?.get(call.json["shop_id"].asString)
                ?: throw HttpError(404, "no product")
            mapOf("name" to product["name"].asString, "price" to price.asLong)
        }
    }

    /** Metres from this shop to the position (haversine). */
    private fun JsonObject.distanceTo(latitude: Double, longitude: Double): Double {
        val geo = getAsJsonObject("geo")
        val (la1, lo1) = Math.toRadians(geo["latitude"].asDouble) to Math.toRadians(geo["longitude"].asDouble)
        val (la2, lo2) = Math.toRadians(latitude) to Math.toRadians(longitude)
        val h = sin((la2 - la1) / 2).pow(2) + cos(la1) * cos(la2) * sin((lo2 - lo1) / 2).pow(2)
        return 2 * 6_371_000 * asin(sqrt(h))
    }
}
