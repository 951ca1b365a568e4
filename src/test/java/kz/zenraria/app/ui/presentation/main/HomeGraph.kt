package kz.zenraria.app.ui.presentation.main

import android.os.Looper
import kz.zenraria.app.common.sharedPreferences.PreferenceRepository
import kz.zenraria.app.di.AppModule
import kz.zenraria.app.di.NetworkModule
import kz.zenraria.app.di.RoomModule
import kz.zenraria.app.di.ServiceModule
import kz.zenraria.backend.Backend
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The home area's part of the app graph, built as Dagger builds it, against a fresh stand-in. */
class HomeGraph {
    val backend = Backend.start().also { System.setProperty("service.url", it.url) }
    val context = RuntimeEnvironment.getApplication()
    val prefs = PreferenceRepository(context)
    private val net = NetworkModule()
    private val services = ServiceModule()
    private val app = AppModule()
    private val gson = net.provideGson()
    private val retrofit = net.provideRetrofit(
        net.provideOkHttpClient(
            net.provideAccessTokenInterceptor(
                services.provideRefreshTokenApi(net.provideRefreshApi(net.provideRefreshOkHttpClient())), prefs
            ),
            net.provideLoggingInterceptor()
        )
    )
    val notifications get() = app.provideNotificationsRepository(services.provideNotificationsApi(retrofit), gson)
    val banners get() = app.provideBannersRepository(services.provideBannersApi(retrofit), gson)
    val beacons get() = app.provideBeaconRepository(services.beaconsApi(retrofit), gson)
    val push get() = app.providePushRepository(services.pushApi(retrofit), gson)
    val beaconDao get() = RoomModule.provideBeaconDao(context)

    /** Signs the client in as the app does after the SMS code: tokens and the phone with its 7. */
    fun signIn(phone: String = "7001234567") {
        val tokens = backend.issueTokens(phone)
        prefs.accessToken = tokens.getValue("auth_token")
        prefs.refreshToken = tokens.getValue("refresh_token")
        prefs.phone = "7$phone"
    }

    /** Runs the main looper (where view models collect) until [condition] holds, for up to 5 s. */
    fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(condition())
    }
}
