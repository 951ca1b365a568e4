package kz.zenraria.app.ui.presentation

import android.location.Location
import android.os.Looper
import kz.zenraria.app.common.LocationRepository
import kz.zenraria.app.common.sharedPreferences.PreferenceRepository
import kz.zenraria.app.di.AppModule
import kz.zenraria.app.di.NetworkModule
import kz.zenraria.app.di.ServiceModule
import kz.zenraria.backend.Backend
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The shops repository and the location repository as the app builds them, on a signed-in stand-in. */
class ShopsStandIn {
    val backend = Backend.start().also { System.setProperty("service.url", it.url) }
    private val app = RuntimeEnvironment.getApplication()
    private val net = NetworkModule()
    private val services = ServiceModule()
    private val prefs = PreferenceRepository(app).apply {
        accessToken = backend.issueTokens("7001234567").getValue("auth_token")
    }
    private val retrofit = net.provideRetrofit(
        net.provideOkHttpClient(
            net.provideAccessTokenInterceptor(
                services.provideRefreshTokenApi(net.provideRefreshApi(net.provideRefreshOkHttpClient())), prefs
            ),
            net.provideLoggingInterceptor()
        )
    )
    val shops = AppModule().provideShopsRepository(services.provideShopsApi(retrofit), net.provideGson())
    val location = LocationRepository(app)

    /** Runs the main looper (and step, e.g. a compose rule's waitForIdle) until done() holds. */
    fun until(step: () -> Unit = {}, done: () -> Boolean) {
        repeat(500) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idle()
            step()
            Thread.sleep(10)
        }
        fail("timed out")
    }
}

fun position(latitude: Double, longitude: Double) = Location("gps").also {
    it.latitude = latitude
    it.longitude = longitude
}
