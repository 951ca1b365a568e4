package kz.zenraria.app

import android.app.Application
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import kz.zenraria.app.common.sharedPreferences.PreferenceRepository
import kz.zenraria.app.di.AppModule
import kz.zenraria.app.di.NetworkModule
import kz.zenraria.app.di.ServiceModule
import kz.zenraria.app.ui.theme.MagnumClubTheme
import kz.zenraria.backend.Backend
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** Starts a fresh backend stand-in on 127.0.0.1 and points the app (its service.url) at it. */
fun startBackend(): Backend = Backend.start().also { System.setProperty("service.url", it.url) }

/**
 * A fresh backend stand-in and the app's network graph built as Dagger builds it (NetworkModule,
 * ServiceModule, AppModule); each area's harness adds its repositories as `app.provideX(services.provideXApi(retrofit), gson)`.
 */
open class StandIn {
    /**
     * Declared first, so the property is set before any module below is called.
     */
    val backend = startBackend()
    val context: Application = RuntimeEnvironment.getApplication()
    /**
     * This same instance is given to the access-token interceptor and written by signIn, so a
     * token saved here is seen by the interceptor.
     */
    val prefs = PreferenceRepository(context)
    private val net = NetworkModule()
    val gson = net.provideGson()
    val services = ServiceModule()
    val app = AppModule()
    /**
     * Nested as the Dagger graph nests it: the refresh client feeds the refresh API and the
     * access-token interceptor, which joins the logging interceptor in the main OkHttp client.
     */
    val retrofit = net.provideRetrofit(
        net.provideOkHttpClient(
            net.provideAccessTokenInterceptor(
                services.provideRefreshTokenApi(net.provideRefreshApi(net.provideRefreshOkHttpClient())), prefs
            ),
            net.provideLoggingInterceptor()
        )
    )

    /** Signs [phone] (as the app sends it, without the country's 7) in with its access token; returns the tokens issued. */
    open fun signIn(phone: String = PHONE): Map<String, String> =
        backend.issueTokens(phone).also { prefs.accessToken = it.getValue("auth_token") }

    /** Stops the backend, which the test may have stopped already. */
    open fun stop() {
        // runCatching swallows whatever stop throws on a backend that is already stopped.
        runCatching { backend.stop() }
    }

    companion object {
        const val PHONE = "7001234567"
    }
}

/**
 * Runs the main looper, where the view models' coroutines resume (and [step], e.g. a compose rule's
 * waitForIdle), until [read] gives a value that [done] accepts, for at most [millis]; returns that value.
 */
fun <T> awaitValue(read: () -> T, millis: Long = 10_000, step: () -> Unit = {}, done: (T) -> Boolean): T {
    // The deadline is fixed once, so time spent in read, step and the looper counts against
    // millis.
    val end = System.currentTimeMillis() + millis
    while (true) {
        val value = read()
        if (done(value)) return value
        // Checked only after a read, so even with millis = 0 the value is read once and returned
        // if done already accepts it.
        if (System.currentTimeMillis() >= end) throw AssertionError("timed out after $millis ms; still $value")
        // Runs the tasks queued on the main looper, where the view models' coroutines resume;
        // without it their results would never arrive.
        ShadowLooper.idleMainLooper()
        step()
        // A short pause gives background threads, such as network calls, time between polls.
        Thread.sleep(10)
    }
}

/** Runs the main looper (and [step]) until [done] holds, for at most [millis]. */
fun awaitUntil(millis: Long = 10_000, step: () -> Unit = {}, done: () -> Boolean) {
    // Here the Boolean that done returns is both the value read and the test that accepts it.
    awaitValue(done, millis, step) { it }
}

/**
 * A ViewModelStoreOwner that hands hiltViewModel() ready-made view models without the Hilt activity:
 * those [ready], and those [make] makes when first asked for.
 */
class ViewModels(vararg ready: ViewModel, private val make: (Class<*>) -> ViewModel = { error(it) }) : ViewModelStoreOwner {
    override val viewModelStore = ViewModelStore()
    // A ready model is matched by its exact class, so a subclass instance does not answer for its
    // base class; anything else goes to make, whose default throws with the class.
    private val factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>) =
            (ready.firstOrNull { it.javaClass == modelClass } ?: make(modelClass)) as T
    }

    init {
        // Puts every ready model into the store at once, so later lookups of the same class return
        // that instance instead of asking the factory.
        ready.forEach { get(it.javaClass) }
    }

    /** The view model of [type], from the store or else made once. */
    operator fun <T : ViewModel> get(type: Class<T>): T = ViewModelProvider(this, factory)[type]
}

/**
 * [screen] with [model] as its view model, started at [route] in a NavHost whose [pattern]
 * destination hands its argument [name], as Navigation decodes it, to [opened].
 */
@Composable
fun OpensRoute(
    route: String, model: ViewModel, pattern: String, name: String, opened: (String?) -> Unit,
    screen: @Composable (NavHostController) -> Unit
) {
    val nav = rememberNavController()
    NavHost(nav, startDestination = route) {
        composable(route) {
            // Provides a fresh ViewModels holding model, so a view model lookup inside screen
            // resolves to that instance.
            CompositionLocalProvider(LocalViewModelStoreOwner provides ViewModels(model)) { MagnumClubTheme { screen(nav) } }
        }
        // This destination draws nothing and only reports its argument, so the test sees where
        // screen navigated through opened.
        composable(pattern) { opened(it.arguments?.getString(name)) }
    }
}
