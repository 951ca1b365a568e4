package kz.zenraria.backend

import com.google.gson.JsonObject

/** The main screen's banners (seed "banners", pictures in storage/) and the beacons (seed "beacons"). */
class BannerBeaconRoutes : Routes {
    override fun install(backend: Backend) = with(backend) {
        val banners = seed<List<JsonObject>>("banners").onEach { banner ->
            for (key in listOf("img_link", "img_link_vertical")) {
                banner.addProperty(key, link(banner[key].asString))
            }
        }
        val beacons = seed<JsonObject>("beacons")
        route("GET", "v3/banners") { banners }
        route("GET", "v3/directory/beacons/list") { beacons }
    }
}
