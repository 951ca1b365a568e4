/*
 * Wires the main-screen view models to one StandIn backend for Robolectric tests, and hosts a
 * screen in a NavHost whose other destinations echo their route with its arguments. notifications
 * and beaconDao are getters, so each read builds a new repository or DAO over the same backend and
 * database, and tests read them afterwards to see what a view model wrote. mainScreenViewModel
 * serves both the store, for the screen, and tests that drive a view model without Compose. signIn
 * also stores the refresh token and the phone, and stop clears the store before the StandIn
 * teardown.
 */
package kz.zenraria.app.ui.presentation.main

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import kz.zenraria.app.StandIn
import kz.zenraria.app.ViewModels
import kz.zenraria.app.awaitUntil
import kz.zenraria.app.di.RoomModule
import kz.zenraria.app.domain.use_case.auth.CheckPhoneUseCase
import kz.zenraria.app.domain.use_case.push.PushUseCase
import kz.zenraria.app.ui.navigation.Screen
import kz.zenraria.app.ui.presentation.notifications.NotificationsViewModel

/**
 * The home area's part of the app graph, built as Dagger builds it, against a fresh stand-in; its
 * [viewModels] hand the screens their view models.
 */
class HomeGraph : StandIn() {
    /**
     * A getter, not a field: NotificationsViewModel, MainScreenViewModel and a test each get their
     * own repository over the same backend.
     */
    val notifications get() = app.provideNotificationsRepository(services.provideNotificationsApi(retrofit), gson)
    val beaconDao get() = RoomModule.provideBeaconDao(context)

    /**
     * Every call builds a new view model with new repositories; the beacon test relies on
     * construction alone starting its loads.
     */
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

    val viewModels = ViewModels { type ->
        when (type) {
            MainScreenViewModel::class.java -> mainScreenViewModel()
            NotificationsViewModel::class.java -> NotificationsViewModel(notifications)
            else -> error(type)
        }
    }

    /** This graph's view model of [type], made once; hiltViewModel() then finds it in the store. */
    fun <T : ViewModel> viewModel(type: Class<T>): T = viewModels[type]

    /** screen, with its view models from this graph, in a NavHost whose other destinations show "route: " and their path. */
    @Composable
    fun Nav(screen: @Composable (NavHostController) -> Unit) {
        // Creates both view models before the first frame, so the store already holds them when
        // the main screen asks.
        remember { listOf(MainScreenViewModel::class.java, NotificationsViewModel::class.java).forEach { viewModel(it) } }
        val nav = rememberNavController()
        // The graph starts at the main route itself, so the hosted screen is reached without
        // navigating.
        NavHost(nav, startDestination = Screen.MainScreen.route) {
            composable(Screen.MainScreen.route) {
                CompositionLocalProvider(LocalViewModelStoreOwner provides viewModels) { screen(nav) }
            }
            for (route in routes) composable(route) { entry ->
                val args = Regex("\\{(\\w+)}").findAll(route).map { entry.arguments?.getString(it.groupValues[1]) }
                Text((sequenceOf("route: " + route.substringBefore("/")) + args).joinToString("/"))
            }
        }
    }

    /** Signs the client in as the app does after the SMS code: tokens and the phone with its 7. */
    override fun signIn(phone: String) = super.signIn(phone).also {
        // getValue throws if the sign-in response has no refresh_token.
        prefs.refreshToken = it.getValue("refresh_token")
        // Stored with the country digit, as the app stores it after the code check.
        prefs.phone = "7$phone"
    }

    /** Runs the main looper (where view models collect) until [condition] holds, for up to 5 s. */
    fun until(condition: () -> Boolean) = awaitUntil(5_000, done = condition)

    override fun stop() {
        // The view models are cleared before the base teardown runs.
        viewModels.viewModelStore.clear()
        super.stop()
    }
}

/**
 * Placeholder names such as {a}, {b} and {c} matter only for their count and order, since Nav
 * echoes the values in that order.
 */
private val routes = listOf(
    Screen.PriceCheckScreen.route, Screen.PromotionsScreen.route, Screen.TransactionsScreen.route + "/{a}/{b}/{c}",
    Screen.MapScreen.route + "/{city}", Screen.SettingsScreen.route + "/{back}", Screen.NotificationsScreen.route,
    Screen.ClubsScreen.route, Screen.SurveysScreen.route, Screen.OTPScreen.route, Screen.UserProfileScreen.route + "/{profile}"
)
