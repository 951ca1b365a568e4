package kz.zenraria.app.ui.navigation

/**
 * The app's destinations. A route holds no argument placeholders: callers append "/" + each
 * argument, and Navigation registers the matching pattern.
 */
sealed class Screen(val route: String) {
    object StartScreen : Screen("start_screen")
    object StartAuthScreen : Screen("start_auth_screen")
    object PhoneScreen : Screen("phone_screen")
    object OTPScreen : Screen("otp_screen")
    object PinScreen : Screen("pin_screen")
    object CardCreationScreen : Screen("card_creation_screen")
    object CardCreatedScreen : Screen("card_created_screen")
    object CreateProfileScreen : Screen("create_profile_screen")
    object MainScreen : Screen("main_screen")
    object TransactionsScreen : Screen("transactions_screen")
    object TransactionProductsScreen : Screen("transaction_products_screen")
    object NotificationsScreen : Screen("notifications_screen")
    object MapScreen : Screen("map_screen")
    object SurveysScreen : Screen("surveys_screen")
    object SurveyScreen : Screen("survey_screen")
    object PromotionsScreen : Screen("promotions_screen")
    object PromotionScreen : Screen("promotion_screen")
    object PriceCheckScreen : Screen("price_check_screen")
    object SettingsScreen : Screen("settings_screen")
    object UserProfileScreen : Screen("user_profile_screen")
    object EditProfileScreen : Screen("edit_profile_screen")
    object ClubsScreen : Screen("clubs_screen")
    object ClubScreen : Screen("club_screen")
    /** A drawer key only: it logs out and is never navigated to. */
    object ExitScreen : Screen("exit_screen")
}
