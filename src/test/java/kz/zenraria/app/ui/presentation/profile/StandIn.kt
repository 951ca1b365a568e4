package kz.zenraria.app.ui.presentation.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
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

    /** Also runs what state changes left on the main looper, which the next test would lose. */
    fun stop() {
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
        backend.stop()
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

/** Holds ready-made view models, so hiltViewModel() finds them without the Hilt activity. */
class ViewModels(vararg viewModels: ViewModel) : ViewModelStoreOwner {
    override val viewModelStore = ViewModelStore()

    init {
        viewModels.forEach { vm ->
            ViewModelProvider(viewModelStore, object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>) = vm as T
            })[vm.javaClass]
        }
    }
}
