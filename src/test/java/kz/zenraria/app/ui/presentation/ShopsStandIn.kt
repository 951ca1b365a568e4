package kz.zenraria.app.ui.presentation

import android.location.Location
import kz.zenraria.app.StandIn
import kz.zenraria.app.awaitUntil
import kz.zenraria.app.common.LocationRepository

/** The shops repository and the location repository as the app builds them, on a signed-in stand-in. */
class ShopsStandIn : StandIn() {
    val shops = app.provideShopsRepository(services.provideShopsApi(retrofit), gson)
    val location = LocationRepository(context)

    init {
        // Runs after the base constructor, so the backend and prefs exist before signIn.
        signIn()
    }

    /** Runs the main looper (and step, e.g. a compose rule's waitForIdle) until done() holds, for up to 5 s. */
    fun until(step: () -> Unit = {}, done: () -> Boolean) = awaitUntil(5_000, step, done)
}

/**
 * Only latitude and longitude are set, under the provider name gps.
 */
fun position(latitude: Double, longitude: Double) = Location("gps").also {
    it.latitude = latitude
    it.longitude = longitude
}
