package kz.zenraria.app.ui.presentation.main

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
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import kz.zenraria.app.common.sharedPreferences.PreferenceRepository
import kz.zenraria.app.di.AppModule
import kz.zenraria.app.di.NetworkModule
import kz.zenraria.app.di.RoomModule
import kz.zenraria.app.di.ServiceModule
import kz.zenraria.app.domain.use_case.auth.CheckPhoneUseCase
import kz.zenraria.app.domain.use_case.push.PushUseCase
import kz.zenraria.app.ui.navigation.Screen
import kz.zenraria.app.ui.presentation.notifications.NotificationsViewModel
import kz.zenraria.backend.Backend
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The home area's part of the app graph, built as Dagger builds it, against a fresh stand-in; as a
 * ViewModelStoreOwner it hands the screens their view models.
 */
class HomeGraph : ViewModelStoreOwner {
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
    val beaconDao get() = RoomModule.provideBeaconDao(context)

    fun mainScreenViewModel() = MainScreenViewModel(
        prefs,
        app.provideBonusCardsRepository(services.provideBonusCardApi(retrofit), gson),
        app.provideBannersRepository(services.provideBannersApi(retrofit), gson),
        CheckPhoneUseCase(app.provideAuthRepository(services.provideAuthApi(retrofit), gson)),
        app.provideProfileRepository(services.provideProfileApi(retrofit), gson),
        notifications,
        app.provideSurveyRepository(services.surveySurveyApi(retrofit), gson),
        PushUseCase(app.providePushRepository(services.pushApi(retrofit), gson)),
        app.provideBeaconRepository(services.beaconsApi(retrofit), gson),
        RoomModule.provideBeaconRepository(beaconDao)
    )

    override val viewModelStore = ViewModelStore()
    private val factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
            MainScreenViewModel::class.java -> mainScreenViewModel()
            NotificationsViewModel::class.java -> NotificationsViewModel(notifications)
            else -> error(modelClass)
        } as T
    }

    /** This graph's view model of [type], made once; hiltViewModel() then finds it in the store. */
    fun <T : ViewModel> viewModel(type: Class<T>): T = ViewModelProvider(this, factory)[type]

    /** screen, with its view models from this graph, in a NavHost whose other destinations show "route: " and their path. */
    @Composable
    fun Nav(screen: @Composable (NavHostController) -> Unit) {
        remember { listOf(MainScreenViewModel::class.java, NotificationsViewModel::class.java).forEach { viewModel(it) } }
        val nav = rememberNavController()
        NavHost(nav, startDestination = Screen.MainScreen.route) {
            composable(Screen.MainScreen.route) {
                CompositionLocalProvider(LocalViewModelStoreOwner provides this@HomeGraph) { screen(nav) }
            }
            for (route in routes) composable(route) { entry ->
                val args = Regex("\\{(\\w+)}").findAll(route).map { entry.arguments?.getString(it.groupValues[1]) }
                Text((sequenceOf("route: " + route.substringBefore("/")) + args).joinToString("/"))
            }
        }
    }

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

    fun stop() {
        viewModelStore.clear()
        runCatching { backend.stop() }
    }
}

private val routes = listOf(
    Screen.PriceCheckScreen.route, Screen.PromotionsScreen.route, Screen.TransactionsScreen.route + "/{a}/{b}/{c}",
    Screen.MapScreen.route + "/{city}", Screen.SettingsScreen.route + "/{back}", Screen.NotificationsScreen.route,
    Screen.ClubsScreen.route, Screen.SurveysScreen.route, Screen.OTPScreen.route
)
