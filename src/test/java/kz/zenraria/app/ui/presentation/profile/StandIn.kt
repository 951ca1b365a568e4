package kz.zenraria.app.ui.presentation.profile

import kz.zenraria.app.common.sharedPreferences.PreferenceRepository
import kz.zenraria.app.di.AppModule
import kz.zenraria.app.di.NetworkModule
import kz.zenraria.app.di.ServiceModule
import kz.zenraria.backend.Backend
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** A fresh stand-in backend and the app's network graph built as Dagger does, signed in as [PHONE]. */
class StandIn {
    val backend = Backend.start().also { System.setProperty("service.url", it.url) }
    val prefs = PreferenceRepository(RuntimeEnvironment.getApplication())
    private val net = NetworkModule()
    private val services = ServiceModule()
    private val retrofit = net.provideRetrofit(
        net.provideOkHttpClient(
            net.provideAccessTokenInterceptor(
                services.provideRefreshTokenApi(net.provideRefreshApi(net.provideRefreshOkHttpClient())), prefs
            ),
            net.provideLoggingInterceptor()
        )
    )
    val profiles = AppModule().provideProfileRepository(services.provideProfileApi(retrofit), net.provideGson())

    init {
        prefs.accessToken = backend.issueTokens(PHONE).getValue("auth_token")
    }

    companion object {
        const val PHONE = "7001234567"
    }
}

/** Runs the main looper, where the view models' coroutines resume, until [done]. */
fun awaitUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(5)
        ShadowLooper.idleMainLooper()
    }
}
