/*
 * Compose tests of the main screen inside HomeGraph's NavHost, on a fixed 360x780 dp screen. Each
 * test signs in, shows the screen and usually waits for the balance "1250" as the sign that the
 * cards have loaded; leaving the screen is seen in the destination's echoed route text, and back
 * pops to the main screen. model reads the graph's MainScreenViewModel, the instance the screen
 * itself uses. Push taps are simulated through the payloadExtraData extra on the activity intent,
 * which the screen reads and then removes.
 */
package kz.zenraria.app.ui.presentation.main

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import kz.zenraria.app.common.model.Counters
import kz.zenraria.app.common.model.Resource
import kz.zenraria.app.domain.model.Profile
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class, qualifiers = "w360dp-h780dp")
class MainScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()
    private val graph = HomeGraph()
    /**
     * Set by show's content on first composition; calling back before show throws because it is
     * not yet initialized.
     */
    private lateinit var nav: NavHostController
    /**
     * A getter, so each read looks the type up in the graph's store rather than building a new
     * view model.
     */
    private val model get() = graph.viewModel(MainScreenViewModel::class.java)

    @After
    fun stop() = graph.stop()

    private fun show() = rule.setContent { graph.Nav { nav = it; MainScreen(it) } }

    private fun await(text: String) =
        rule.waitUntil(5_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * runOnIdle pops only after pending recomposition has settled.
     */
    private fun back() = rule.runOnIdle { nav.popBackStack() }

    /** The banners: clickable, without a text or a description of their own. */
    private fun banner() = rule.onAllNodes(hasClickAction() and SemanticsMatcher("a banner") {
        it.config.getOrNull(SemanticsProperties.Text) == null &&
            it.config.getOrNull(SemanticsProperties.ContentDescription) == null
    }).onFirst()

    @Test
    fun showsTheClientsCard() {
        graph.signIn()
        show()
        await("1250")
        rule.onNodeWithText("2000100020003").assertExists()
        rule.onNodeWithText("Активна").assertExists()
        // The card kept in prefs is the first loaded card without its barcode.
        assertEquals(model.cardsState.value.cards.first().copy(barcode = null), graph.prefs.mainCard)
    }

    @Test
    fun aBannerWithALinkOpensItAndOneWithoutDoesNothing() {
        graph.signIn()
        show()
        // Waits for both banners: the first has a link, and updateBannerIndex(true) moves to the
        // second, which has none.
        rule.waitUntil(5_000) { model.bannersState.value.banners.size == 2 }
        banner().performClick()
        val opened = shadowOf(rule.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://retail.example/promo/fruit", opened.action to opened.dataString)

        rule.runOnIdle { model.updateBannerIndex(true) }
        banner().performClick()
        assertNull(shadowOf(rule.activity).nextStartedActivity)
    }

    @Test
    fun theFourButtonsOpenTheirScreens() {
        graph.signIn()
        show()
        // The buttons pass their arguments into the route, so the echo shows them, for example
        // map_screen/1.
        for ((button, route) in listOf(
            "Проверка цены" to "price_check_screen", "Акции" to "promotions_screen",
            "История покупок" to "transactions_screen/1250/2000100020003001/1", "Адреса магазинов" to "map_screen/1"
        )) {
            await("1250")
            // hasContentDescription("checked") narrows the match to the button node carrying that
            // description.
            rule.onNode(hasText(button) and hasContentDescription("checked")).performClick()
            await("route: $route")
            back()
        }
    }

    @Test
    fun theDrawerShowsTheCountsAndOpensItsScreens() {
        graph.signIn()
        show()
        await("4")
        assertEquals(2 to 2, model.notificationState.value.number to model.surveysState.value.number)
        // Settings is opened with "main" as its back argument.
        for ((item, route) in listOf("Уведомления" to "notifications_screen", "Настройки" to "settings_screen/main")) {
            await("1250")
            rule.onNodeWithContentDescription("menu").performClick()
            rule.onNodeWithText(item).performClick()
            await("route: $route")
            back()
        }
    }

    @Test
    fun logOutAsksThenEndsTheSessionAndStartsAfresh() {
        graph.signIn()
        show()
        await("1250")
        rule.onNodeWithContentDescription("menu").performClick()
        rule.onNodeWithText("Выйти").performClick()
        rule.onNodeWithText("Выйти из аккаунта?").assertExists()
        rule.onNodeWithText("Да").performClick()
        // runOnIdle so the confirmation has finished clearing prefs and starting the restart
        // before they are checked.
        rule.runOnIdle {
            assertEquals("" to null, graph.prefs.accessToken to graph.prefs.mainCard)
            val restart = shadowOf(rule.activity).nextStartedActivity
            assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
    }

    @Test
    fun aTappedPushIsMarkedReadAndOpensWhatItNames() {
        // Put on the intent before show, where a tapped push's data would be; ref_id type
        // "message" leads to the notifications screen.
        rule.activity.intent.putExtra(
            "payloadExtraData", """{"uuid":"5b1f0c2e-8d5a-4c3e-9a57-1f2b3c4d5e6f","ref_id":{"type":"message"}}"""
        )
        graph.signIn()
        show()
        await("route: notifications_screen")
        // The screen removes the extra after handling it, so the same push is not handled again.
        assertNull(rule.activity.intent.getStringExtra("payloadExtraData"))
        // The unread count reaches 1 once this push's notification is marked read.
        graph.until { runBlocking { graph.notifications.getUnreadNotifications().last() } == Resource.Success(Counters(1)) }
    }

    @Test
    fun aTappedPushWithALinkOpensTheLink() {
        rule.activity.intent.putExtra(
            "payloadExtraData",
            """{"uuid":"5b1f0c2e-8d5a-4c3e-9a57-1f2b3c4d5e6f","ref_id":{"type":"http","value":"https://retail.example/promo/fruit"}}"""
        )
        graph.signIn()
        show()
        // The extra disappearing marks the push as handled, after which the link's view intent can
        // be read.
        rule.waitUntil(5_000) { rule.activity.intent.getStringExtra("payloadExtraData") == null }
        val opened = shadowOf(rule.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://retail.example/promo/fruit", opened.action to opened.dataString)
    }

    @Test
    fun theDrawerOpensAProfileWhoseFieldsHoldRouteCharacters() {
        graph.signIn()
        runBlocking {
            // Saved on the backend before show, with / and ? in the name and % in the email,
            // characters that would break a route path unless encoded.
            graph.app.provideProfileRepository(graph.services.provideProfileApi(graph.retrofit), graph.gson)
                .updateProfile(Profile(null, 1, "a%b@mail.kz", "Анна/Мария?", "female", "Ли")).last()
        }
        show()
        rule.waitUntil(5_000) { model.profileState.value.profile != null }
        rule.onNodeWithContentDescription("menu").performClick()
        rule.onNodeWithText("Мой профиль").performClick()
        rule.waitUntil(5_000) {
            rule.onAllNodes(hasText("route: user_profile_screen/", substring = true)).fetchSemanticsNodes().isNotEmpty()
        }
        // The echoed route argument holds the name in quotes and both fields intact, so they
        // survived encoding and decoding.
        rule.onNode(hasText("\"Анна/Мария?\"", substring = true) and hasText("a%b@mail.kz", substring = true)).assertExists()
    }

    @Test
    fun anExpiredSessionReChecksThePhoneAndAsksForTheCode() {
        // A zero lifetime makes every access token expire at once, and the used refresh token
        // can't renew it, so the screen must re-check the phone and open the OTP screen.
        graph.backend.accessTtlMillis = 0
        graph.signIn()
        graph.prefs.refreshToken = "used"
        show()
        await("route: otp_screen")
        // The phone keeps its country digit in prefs, while the backend records the code under the
        // ten digits without it.
        assertEquals("77001234567", graph.prefs.phone)
        assertTrue(graph.backend.sentCodes.containsKey("7001234567"))
    }

    @Test
    fun oncePhoneIsReCheckedALaterFailedLoadKeepsOk() {
        graph.backend.accessTtlMillis = 0
        graph.signIn()
        graph.prefs.refreshToken = "used"
        val model = graph.mainScreenViewModel()
        // The first failed load reports "token is expired"; checkPhoneNumber then sets "ok", and a
        // later failure of loadCards must leave "ok" in place.
        graph.until { model.errorMessage == "token is expired" }
        model.checkPhoneNumber()
        graph.until { model.errorMessage == "ok" }
        model.loadCards()
        graph.until { model.cardsState.value.error.isNotEmpty() }
        assertEquals("ok", model.errorMessage)
    }

    @Test
    fun withoutNetworkTheCardOfTheLastLoadIsShown() {
        graph.signIn()
        show()
        await("1250")
        // With the backend stopped, visiting promotions and coming back triggers a load that
        // fails, yet the masked number from the last good load still shows.
        graph.backend.stop()
        rule.onNodeWithText("Акции").performClick()
        back()
        await("2000 1000 2000 3***")
        assertEquals("no network", model.cardsState.value.error)
    }

    @Test
    fun beaconsAreSyncedIntoTheDatabase() {
        graph.signIn()
        graph.mainScreenViewModel()
        // The DAO is queried on Dispatchers.IO, since Room rejects queries on the main thread
        // unless that is allowed.
        graph.until { runBlocking(Dispatchers.IO) { graph.beaconDao.getAllBeacons() }.size == 2 }
        // Sorted by actorId because the order the database returns rows in is not fixed.
        val beacons = runBlocking(Dispatchers.IO) { graph.beaconDao.getAllBeacons() }.sortedBy { it.actorId }
        assertEquals(listOf(0L, 101L), beacons.map { it.actorId })
        // Actor 0 has no link, so it is stored as an empty string.
        assertEquals(listOf("https://retail.example/cards", ""), beacons.map { it.notificationLink })
        assertEquals("f7826da6-4fa2-4e98-8024-bc5b71e0893e", beacons[1].uid)
    }
}
