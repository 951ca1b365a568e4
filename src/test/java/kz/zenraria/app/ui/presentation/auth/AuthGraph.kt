package kz.zenraria.app.ui.presentation.auth

import android.os.Looper
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import kz.zenraria.app.common.sharedPreferences.PreferenceRepository
import kz.zenraria.app.di.AppModule
import kz.zenraria.app.di.NetworkModule
import kz.zenraria.app.di.ServiceModule
import kz.zenraria.app.domain.use_case.auth.CheckPhoneUseCase
import kz.zenraria.app.ui.navigation.Screen
import kz.zenraria.app.ui.presentation.auth.cardCreation.CardCreationViewModel
import kz.zenraria.app.ui.presentation.auth.otp.OtpViewModel
import kz.zenraria.app.ui.presentation.auth.phone.PhoneScreenViewModel
import kz.zenraria.app.ui.presentation.auth.pin.PinViewModel
import kz.zenraria.app.ui.presentation.auth.startAuth.StartAuthViewModel
import kz.zenraria.app.ui.presentation.start.StartViewModel
import kz.zenraria.backend.Backend
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The sign-in flow's objects built as the Dagger graph builds them, against a fresh backend
 * stand-in; as a ViewModelStoreOwner it hands the screens their view models.
 */
class AuthGraph : ViewModelStoreOwner {
    val backend = Backend.start().also { System.setProperty("service.url", it.url) }
    val context = RuntimeEnvironment.getApplication()
    val prefs = PreferenceRepository(context)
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
    val authRepository = AppModule().provideAuthRepository(services.provideAuthApi(retrofit), net.provideGson())
    val cardsRepository = AppModule().provideBonusCardsRepository(services.provideBonusCardApi(retrofit), net.provideGson())

    override val viewModelStore = ViewModelStore()
    private val factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
            StartViewModel::class.java -> StartViewModel(prefs)
            StartAuthViewModel::class.java -> StartAuthViewModel(prefs)
            PhoneScreenViewModel::class.java -> PhoneScreenViewModel(prefs, CheckPhoneUseCase(authRepository))
            OtpViewModel::class.java -> OtpViewModel(prefs, authRepository, cardsRepository)
            PinViewModel::class.java -> PinViewModel(prefs)
            CardCreationViewModel::class.java -> CardCreationViewModel(cardsRepository)
            else -> error(modelClass)
        } as T
    }

    inline fun <reified T : ViewModel> viewModel(): T = viewModel(T::class.java)

    fun <T : ViewModel> viewModel(type: Class<T>): T = ViewModelProvider(this, factory)[type]

    /**
     * screen in a NavHost whose other destinations show "route: " and their pattern; its view
     * models are made beforehand by this graph, so hiltViewModel finds them in the store.
     */
    @Composable
    fun Nav(screen: @Composable (NavController) -> Unit) {
        remember { viewModels.forEach { viewModel(it) } }
        val nav = rememberNavController()
        NavHost(nav, startDestination = "test") {
            composable("test") { CompositionLocalProvider(LocalViewModelStoreOwner provides this@AuthGraph) { screen(nav) } }
            for (route in routes) composable(route) { Text("route: $route") }
        }
    }

    /** A signed-in client: phone as the app sends it, without the country digit. */
    fun signIn(phone: String) {
        prefs.phone = "7$phone"
        prefs.accessToken = backend.issueTokens(phone).getValue("auth_token")
        prefs.isRegistered = true
    }

    /** Runs the main looper until done holds (the view models collect on it). */
    fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Also lets Compose take up the view models' state writes now: a dispatch left pending past the
     * test would stall the Compose tests that follow.
     */
    fun stop() {
        viewModelStore.clear()
        shadowOf(Looper.getMainLooper()).idle()
        runCatching { backend.stop() }
    }
}

private val routes = listOf(
    Screen.StartAuthScreen.route, Screen.PhoneScreen.route, Screen.OTPScreen.route, Screen.PinScreen.route,
    Screen.MainScreen.route, Screen.CardCreationScreen.route + "/{canBack}",
    Screen.CardCreatedScreen.route + "/{cardNumber}", Screen.CreateProfileScreen.route
)

private val viewModels = listOf(
    StartViewModel::class.java, StartAuthViewModel::class.java, PhoneScreenViewModel::class.java, OtpViewModel::class.java,
    PinViewModel::class.java, CardCreationViewModel::class.java
)
