/*
 * Declares each screen's route pattern and argument types in one NavHost, starting at the start
 * screen, and gives each composable its navController plus values taken from the entry. Segments
 * are read back as plain text, as numbers, or as JSON that Gson decodes into the parameter's type.
 * Card creation sits in a nested graph so that the bare route and the canBack pattern both reach
 * the same screen.
 */
package kz.zenraria.app.ui.navigation

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.LocalConfiguration
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.google.gson.Gson
import kz.zenraria.app.ui.presentation.addresses.MapScreen
import kz.zenraria.app.ui.presentation.auth.cardCreation.CardCreatedScreen
import kz.zenraria.app.ui.presentation.auth.cardCreation.CardCreationScreen
import kz.zenraria.app.ui.presentation.auth.otp.OTPScreen
import kz.zenraria.app.ui.presentation.auth.phone.PhoneScreen
import kz.zenraria.app.ui.presentation.auth.pin.PinScreen
import kz.zenraria.app.ui.presentation.auth.startAuth.StartAuthScreen
import kz.zenraria.app.ui.presentation.clubs.ClubScreen
import kz.zenraria.app.ui.presentation.clubs.ClubsScreen
import kz.zenraria.app.ui.presentation.main.MainScreen
import kz.zenraria.app.ui.presentation.notifications.NotificationsScreen
import kz.zenraria.app.ui.presentation.priceCheck.PriceCheckScreen
import kz.zenraria.app.ui.presentation.profile.CreateProfileScreen
import kz.zenraria.app.ui.presentation.profile.EditProfileScreen
import kz.zenraria.app.ui.presentation.profile.UserProfileScreen
import kz.zenraria.app.ui.presentation.promotions.PromotionScreen
import kz.zenraria.app.ui.presentation.promotions.PromotionsScreen
import kz.zenraria.app.ui.presentation.settings.SettingsScreen
import kz.zenraria.app.ui.presentation.start.StartScreen
import kz.zenraria.app.ui.presentation.surveys.SurveyScreen
import kz.zenraria.app.ui.presentation.surveys.SurveysScreen
import kz.zenraria.app.ui.presentation.transactions.TransactionProductsScreen
import kz.zenraria.app.ui.presentation.transactions.TransactionsScreen

/**
 * The app's navigation graph. Each pattern is the route its callers build: Screen.X.route plus
 * one "/" segment per argument. The view models read their ids from the entry's arguments.
 */
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@Composable
fun Navigation(biometric: Boolean) {
    // One controller shared by every screen, so all navigation and back-stack results go through
    // it.
    val navController = rememberNavController()
    NavHost(navController = navController, startDestination = Screen.StartScreen.route) {
        composable(Screen.StartScreen.route) { StartScreen(navController, isAuthorize = biometric) }
        composable(Screen.StartAuthScreen.route) { StartAuthScreen(navController) }
        composable(Screen.PhoneScreen.route) { PhoneScreen(navController) }
        composable(Screen.OTPScreen.route) { OTPScreen(navController) }
        composable(Screen.PinScreen.route) { PinScreen(navController) }
        composable(Screen.MainScreen.route) { MainScreen(navController) }
        // The card screens pop up to the pattern, while OTP opens the bare route: that is a graph
        // starting at the pattern, with canBack false.
        val cardCreation = Screen.CardCreationScreen.route + "/{canBack}"
        navigation(startDestination = cardCreation, route = Screen.CardCreationScreen.route) {
            // BoolType with a default makes canBack optional. A caller that builds the pattern
            // puts true or false in the segment.
            composable(
                cardCreation,
                arguments = listOf(navArgument("canBack") { type = NavType.BoolType; defaultValue = false })
            ) { CardCreationScreen(navController) }
        }
        // cardNumber is nullable, so a "null" segment reaches the screen as an empty string
        // through the string helper.
        composable(Screen.CardCreatedScreen.route + "/{cardNumber}", strings("cardNumber")) {
            CardCreatedScreen(navController, it.string("cardNumber"))
        }
        composable(Screen.CreateProfileScreen.route) { CreateProfileScreen(navController) }
        // Only bonuses is handed to the screen, and getLong gives 0 if it is missing. card and
        // cardId, both strings, stay in the arguments for the view model.
        composable(
            Screen.TransactionsScreen.route + "/{bonuses}/{card}/{cardId}",
            longs("bonuses") + strings("card", "cardId")
        ) { TransactionsScreen(navController, it.arguments!!.getLong("bonuses")) }
        // actorId is a string while transactionId is a long, so callers must fill the segments in
        // this order and form. The transaction segment must decode to a value.
        composable(
            Screen.TransactionProductsScreen.route + "/{transaction}/{transactionId}/{actorId}",
            strings("transaction", "actorId") + longs("transactionId")
        ) { TransactionProductsScreen(navController, it.json("transaction")!!) }
        composable(Screen.NotificationsScreen.route) { NotificationsScreen(navController) }
        // cityId is an Int, unlike the Long ids elsewhere, so callers must put an integer in range
        // in that segment.
        composable(Screen.MapScreen.route + "/{cityId}", listOf(navArgument("cityId") { type = NavType.IntType })) { MapScreen(navController) }
        composable(Screen.SurveysScreen.route) { SurveysScreen(navController) }
        // surveyId stays in the arguments for the view model. Only the name is passed, and it is
        // empty when the segment is null.
        composable(
            Screen.SurveyScreen.route + "/{surveyId}/{surveyName}",
            longs("surveyId") + strings("surveyName")
        ) { SurveyScreen(navController, it.string("surveyName")) }
        composable(Screen.PromotionsScreen.route) { PromotionsScreen(navController) }
        // chance is optional JSON, so the screen may receive null.
        composable(
            Screen.PromotionScreen.route + "/{promotionId}/{chance}",
            longs("promotionId") + strings("chance")
        ) { PromotionScreen(navController, it.json("chance")) }
        // remember keeps one SnackbarHostState across recompositions of this destination. The
        // width is read in dp from the current configuration.
        composable(Screen.PriceCheckScreen.route) {
            PriceCheckScreen(
                navController,
                remember { SnackbarHostState() },
                LocalConfiguration.current.screenWidthDp
            )
        }
        // backScreen arrives as text, and it is empty when the segment is null.
        composable(Screen.SettingsScreen.route + "/{backScreen}", strings("backScreen")) {
            SettingsScreen(navController, it.string("backScreen"))
        }
        // The decoded profile may be null here. savedStateHandle is passed so the screen can read
        // results that a later screen leaves through onBack.
        composable(Screen.UserProfileScreen.route + "/{profile}", strings("profile")) {
            UserProfileScreen(navController, it.json("profile"), it.savedStateHandle)
        }
        // Here the decoded profile must not be null, unlike on the user profile route.
        composable(Screen.EditProfileScreen.route + "/{profile}", strings("profile")) {
            EditProfileScreen(navController, it.json("profile")!!)
        }
        // ClubsScreen gets the savedStateHandle that onBack fills when a screen above pops back.
        composable(Screen.ClubsScreen.route) { ClubsScreen(navController, it.savedStateHandle) }
        // clubId is declared as a long but not passed on. ClubScreen's view model reads it from
        // the arguments.
        composable(Screen.ClubScreen.route + "/{clubId}", longs("clubId")) { ClubScreen(navController) }
    }
}

/** Nullable: StringType reads the segment "null" as null. */
private fun strings(vararg names: String): List<NamedNavArgument> =
    names.map { navArgument(it) { type = NavType.StringType; nullable = true } }

/**
 * Long arguments are neither nullable nor defaulted, so every route using them needs a number in
 * that segment.
 */
private fun longs(vararg names: String): List<NamedNavArgument> =
    names.map { navArgument(it) { type = NavType.LongType } }

/**
 * A missing or null string becomes "", so screens never get null from this helper.
 */
private fun NavBackStackEntry.string(name: String): String = arguments?.getString(name).orEmpty()

/**
 * reified T lets Gson decode into the caller's expected type. A missing or "null" segment gives
 * null, because Gson returns null for null input.
 */
private inline fun <reified T> NavBackStackEntry.json(name: String): T? =
    Gson().fromJson(arguments?.getString(name), T::class.java)
