/*
 * Compose UI tests for the sign-in screens, each run against a fresh AuthGraph whose backend,
 * prefs and view models the screen shares. show puts one screen into the graph's NavHost, and
 * leaving it for another screen is detected by waiting for that destination's "route: " text.
 * Digits are entered by clicking on-screen keys whose label is the digit, so type works only where
 * a keypad is drawn. The @After method tears the graph down, so no pending work leaks into the
 * next test.
 */
package kz.zenraria.app.ui.presentation.auth

import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.navigation.NavController
import androidx.test.ext.junit.runners.AndroidJUnit4
import kz.zenraria.app.R
import kz.zenraria.app.ui.navigation.Screen
import kz.zenraria.app.ui.presentation.auth.cardCreation.CardCreatedScreen
import kz.zenraria.app.ui.presentation.auth.cardCreation.CardCreationScreen
import kz.zenraria.app.ui.presentation.auth.phone.PhoneScreen
import kz.zenraria.app.ui.presentation.auth.pin.PinScreen
import kz.zenraria.app.ui.presentation.auth.startAuth.StartAuthScreen
import kz.zenraria.app.ui.presentation.start.StartScreen
import kz.zenraria.app.ui.theme.MagnumClubTheme
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@OptIn(ExperimentalComposeUiApi::class)
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class AuthScreensTest {
    @get:Rule
    val rule = createComposeRule()
    /**
     * JUnit 4 makes a new instance for each test method, so each test gets its own graph, prefs
     * and backend state.
     */
    private val graph = AuthGraph()

    @After
    fun stop() = graph.stop()

    private fun show(screen: @Composable (NavController) -> Unit) =
        rule.setContent { MagnumClubTheme { graph.Nav(screen) } }

    /**
     * Labels come from the app's string resources, so the tests follow the string files instead of
     * copied text.
     */
    private fun text(id: Int) = graph.context.getString(id)

    private fun click(label: String) = rule.onNodeWithText(label).performClick()

    /** For a button below the fold of a scrolling screen. */
    private fun scrollClick(label: String) = rule.onNodeWithText(label).performScrollTo().performClick()

    /**
     * Each character is clicked as the node whose text is that digit; "1235" clicks 1, 2, 3 and 5
     * in order.
     */
    private fun type(keys: String) = keys.forEach { click("$it") }

    /**
     * onAllNodesWithText returns an empty list while nothing matches, where onNodeWithText would
     * fail; the check is polled for up to 5 s.
     */
    private fun awaitText(text: String) =
        rule.waitUntil(5_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun awaitRoute(route: String) = awaitText("route: $route")

    @Test
    fun splashOpensThePinScreenForAClientWithAPin() {
        // With both flags true and isAuthorize false, the start screen is expected to go to the
        // PIN route.
        graph.prefs.isRegistered = true
        graph.prefs.usePin = true
        show { StartScreen(it, isAuthorize = false) }
        awaitRoute(Screen.PinScreen.route)
    }

    @Test
    fun chosenLanguageIsSavedAndShownAtOnce() {
        show { StartAuthScreen(it) }
        click("Қазақша")
        // Checked with no explicit wait, so the greeting must change in the recomposition that
        // follows the click.
        rule.onNodeWithText("Қош келдіңіз!").assertExists()
        assertEquals("kk", graph.prefs.locale)
    }

    @Test
    fun registrationOpensThePhoneScreen() {
        show { StartAuthScreen(it) }
        click(text(R.string.registration))
        awaitRoute(Screen.PhoneScreen.route)
    }

    @Test
    fun confirmRequestsTheCodeOnlyForAWholeNumber() {
        show { PhoneScreen(it) }
        // Nine digits are one short: confirm must not save a phone, so prefs.phone stays empty;
        // the tenth digit completes the number.
        type("700111223")
        click(text(R.string.confirm))
        assertEquals("", graph.prefs.phone)
        type("3")
        click(text(R.string.confirm))
        awaitRoute(Screen.OTPScreen.route)
        // The backend records the code under the ten digits as typed, without the country digit
        // the app adds when it stores the phone.
        assertTrue(graph.backend.sentCodes.containsKey("7001112233"))
    }

    @Test
    fun phoneRequestWithoutNetworkShowsTheDialogThenTheLanguageScreen() {
        // Stopping the backend before the request makes the phone check fail, and the screen shows
        // this as the no-internet dialog.
        graph.backend.stop()
        show { PhoneScreen(it) }
        type("7001112233")
        click(text(R.string.confirm))
        awaitText(text(R.string.no_internet_connection))
        click("OK")
        awaitRoute(Screen.StartAuthScreen.route)
    }

    @Test
    fun typedCardNumberBindsThatCard() {
        graph.signIn("7001112233")
        show { CardCreationScreen(it) }
        // hasSetTextAction matches the screen's single text field; onNode fails if there is not
        // exactly one.
        rule.onNode(hasSetTextAction()).performTextInput("2000100020005003")
        scrollClick(text(R.string.confirm))
        // The placeholder text shows the pattern with its braces, since AuthGraph's Nav never
        // renders the arguments.
        awaitRoute(Screen.CardCreatedScreen.route + "/{cardNumber}")
    }

    @Test
    fun cardErrorsShowTheirMessages() {
        graph.signIn("7001112233")
        show { CardCreationScreen(it) }
        val messages = listOf(R.string.card_not_found, R.string.card_already_registered, R.string.no_internet_connection)
        // zip pairs each number with its expected message; the backend is stopped only before the
        // third, so that error comes from the network rather than from the number, and clicking OK
        // closes each dialog before the next try.
        listOf("0000000000000000", "2000100020004002", "2000100020005003").zip(messages) { number, message ->
            if (message == R.string.no_internet_connection) graph.backend.stop()
            rule.onNode(hasSetTextAction()).performTextInput(number)
            scrollClick(text(R.string.confirm))
            awaitText(text(message))
            click(text(R.string.ok))
        }
    }

    @Test
    fun createdCardShowsTheMaskedNumberAndLaterOpensTheMainScreen() {
        show { CardCreatedScreen(it, "2000100020005003") }
        // "2000100020005003" keeps its first 13 digits, grouped 4-4-4-1 with spaces, and the last
        // three become ***.
        rule.onNodeWithText("2000 1000 2000 5***").assertExists()
        scrollClick(text(R.string.later))
        awaitRoute(Screen.MainScreen.route)
    }

    @Test
    fun wrongPinSaysSoAndClearsTheRightOneOpensTheMainScreen() {
        graph.prefs.pin = "1234"
        show { PinScreen(it) }
        // After the wrong "1235" the retry message shows; the next four digits are checked as a
        // new entry, so the first entry must have been cleared.
        type("1235")
        rule.onNodeWithText(text(R.string.wrong_pin_repeat)).assertExists()
        type("1234")
        awaitRoute(Screen.MainScreen.route)
    }
}
