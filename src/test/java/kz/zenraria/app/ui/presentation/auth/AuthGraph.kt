/*
 * Builds the sign-in flow's repositories and view models for Robolectric tests, and hosts one
 * screen under test in a navigation graph. The two repositories are made once per graph and
 * shared, so a test calling authRepository directly reaches the same backend and prefs as the
 * Phone, Otp and CardCreation view models. Nav fills the ViewModels store before composing and
 * then provides that store as the owner, so screens receive these instances. stop must run after
 * every test: it clears the store, drains the main looper and only then calls the StandIn
 * teardown.
 */
package kz.zenraria.app.ui.presentation.auth

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import kz.zenraria.app.StandIn
import kz.zenraria.app.ViewModels
import kz.zenraria.app.awaitUntil
import kz.zenraria.app.domain.use_case.auth.CheckPhoneUseCase
import kz.zenraria.app.ui.navigation.Screen
import kz.zenraria.app.ui.presentation.auth.cardCreation.CardCreationViewModel
import kz.zenraria.app.ui.presentation.auth.otp.OtpViewModel
import kz.zenraria.app.ui.presentation.auth.phone.PhoneScreenViewModel
import kz.zenraria.app.ui.presentation.auth.pin.PinViewModel
import kz.zenraria.app.ui.presentation.auth.startAuth.StartAuthViewModel
import kz.zenraria.app.ui.presentation.start.StartViewModel
import org.robolectric.shadows.ShadowLooper

/**
 * The sign-in flow's objects built as the Dagger graph builds them, against a fresh backend
 * stand-in; its [viewModels] hand the screens their view models.
 */
class AuthGraph : StandIn() {
    /**
     * Created once when the graph is constructed; the same instance backs PhoneScreenViewModel's
     * CheckPhoneUseCase, OtpViewModel and the tests' direct calls, so a code requested in one
     * place can be checked in another.
     */
    val authRepository = app.provideAuthRepository(services.provideAuthApi(retrofit), gson)
    val cardsRepository = app.provideBonusCardsRepository(services.provideBonusCardApi(retrofit), gson)

    /**
     * Each branch wires one view model to this graph's prefs and repositories; any other type ends
     * in error(type), so a screen asking for an unlisted view model fails the test at once.
     */
    val viewModels = ViewModels { type ->
        when (type) {
            StartViewModel::class.java -> StartViewModel(prefs)
            StartAuthViewModel::class.java -> StartAuthViewModel(prefs)
            PhoneScreenViewModel::class.java -> PhoneScreenViewModel(prefs, CheckPhoneUseCase(authRepository))
            OtpViewModel::class.java -> OtpViewModel(prefs, authRepository, cardsRepository)
            PinViewModel::class.java -> PinViewModel(prefs)
            CardCreationViewModel::class.java -> CardCreationViewModel(cardsRepository)
            else -> error(type)
        }
    }

    /**
     * Reified, so tests write viewModel<OtpViewModel>() and look the type up in viewModels, the
     * same store Nav hands to the screen.
     */
    inline fun <reified T : ViewModel> viewModel(): T = viewModels[T::class.java]

    /**
     * screen in a NavHost whose other destinations show "route: " and their pattern; its view
     * models are made beforehand by this graph, so hiltViewModel finds them in the store.
     */
    @Composable
    fun Nav(screen: @Composable (NavController) -> Unit) {
        // remember runs this once per composition, so every listed view model is in the store
        // before the screen's first frame asks for it.
        remember { viewModelTypes.forEach { viewModels[it] } }
        val nav = rememberNavController()
        // The screen under test sits at "test"; every app route gets a plain Text, so leaving the
        // screen is seen by waiting for "route: " plus the pattern with its braces, for example
        // Screen.CardCreatedScreen.route + "/{cardNumber}".
        NavHost(nav, startDestination = "test") {
            // Only the screen under test gets the graph's store; the placeholder destinations use
            // no view models.
            composable("test") { CompositionLocalProvider(LocalViewModelStoreOwner provides viewModels) { screen(nav) } }
            for (route in routes) composable(route) { Text("route: $route") }
        }
    }

    /** A signed-in client: phone as the app sends it, without the country digit. */
    override fun signIn(phone: String) = super.signIn(phone).also {
        // Prepends the country digit, so signIn("7001112233") leaves prefs.phone as "77001112233".
        prefs.phone = "7$phone"
        // Code that reads isRegistered then treats this client as already registered.
        prefs.isRegistered = true
    }

    /** Runs the main looper until done holds (the view models collect on it). */
    fun await(done: () -> Boolean) = awaitUntil(5_000, done = done)

    /**
     * Also lets Compose take up the view models' state writes now: a dispatch left pending past the
     * test would stall the Compose tests that follow.
     */
    override fun stop() {
        // The store is cleared first so the view models' onCleared runs; idleMainLooper then
        // drains whatever they and Compose posted before the base teardown runs.
        viewModels.viewModelStore.clear()
        ShadowLooper.idleMainLooper()
        super.stop()
    }
}

/**
 * Patterns must match the app's navigate calls exactly; one that doesn't leaves a test waiting
 * until its timeout.
 */
private val routes = listOf(
    Screen.StartAuthScreen.route, Screen.PhoneScreen.route, Screen.OTPScreen.route, Screen.PinScreen.route,
    Screen.MainScreen.route, Screen.CardCreationScreen.route + "/{canBack}",
    Screen.CardCreatedScreen.route + "/{cardNumber}", Screen.CreateProfileScreen.route
)

/**
 * Must list every view model type the hosted screens ask for, because Nav pre-creates only these.
 */
private val viewModelTypes = listOf(
    StartViewModel::class.java, StartAuthViewModel::class.java, PhoneScreenViewModel::class.java, OtpViewModel::class.java,
    PinViewModel::class.java, CardCreationViewModel::class.java
)
