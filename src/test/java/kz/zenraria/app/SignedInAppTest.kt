package kz.zenraria.app

import android.Manifest
import android.location.LocationManager
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import kz.zenraria.app.common.sharedPreferences.PreferenceRepository
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** A signed-in client's app from its start: every screen the main screen opens, through Hilt's view models. */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignedInAppTest {
    private val backend = startBackend()
    /** What the screens' coroutines threw on the main thread, which would crash the app. */
    private val crashes = mutableListOf<Throwable>().also { Thread.setDefaultUncaughtExceptionHandler { _, e -> it += e } }

    /**
     * Runs in the constructor, before the rule launches the activity, so the permissions and
     * stored tokens are there on the app's first start.
     */
    init {
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Tokens are issued for the ten-digit number, while the preferences keep the eleven-digit
        // form with the country's 7.
        val tokens = backend.issueTokens("7001234567")
        PreferenceRepository(ApplicationProvider.getApplicationContext()).apply {
            isRegistered = true
            phone = "77001234567"
            accessToken = tokens.getValue("auth_token")
            refreshToken = tokens.getValue("refresh_token")
        }
    }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @After
    fun stop() {
        backend.stop()
        assertEquals(emptyList<Throwable>(), crashes)
    }

    private fun text(id: Int) = rule.activity.getString(id)

    private fun await(label: String) = rule.waitUntil(10_000) {
        // Searches the unmerged tree, so text inside a merged node, such as a button's label, is
        // found by itself.
        rule.onAllNodesWithText(label, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }

    /** Opens a screen by the clickable labelled [open] and waits for its [title] and what it [shows]. */
    private fun visit(open: String, title: Int, name: String, vararg shows: String) {
        rule.onAllNodes(hasText(open) and hasClickAction()).onFirst().performClick()
        // The finally saves the screen even when a wait times out, so the picture shows what
        // appeared instead.
        try { (shows.toList() + text(title)).forEach(::await) } finally { Launch.save(rule.activity, "screen-$name") }
        rule.onNode(hasContentDescription("back")).performClick()
        // Text the main screen shows; seeing it again confirms that back returned there before the
        // next visit starts.
        await("1250")
    }

    @Test
    fun priceCheckWithCameraRefusedAndLocationOffSaysWhatItsDialogsAsk() {
        val locations = rule.activity.application.getSystemService(LocationManager::class.java)
        // With both providers off, the price check is expected to ask to switch on GPS; camera
        // permission is never granted, so its request text must show as well.
        listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER).forEach { shadowOf(locations).setProviderEnabled(it, false) }
        await("1250")
        rule.onAllNodes(hasText(text(R.string.price_check)) and hasClickAction()).onFirst().performClick()
        await(text(R.string.switch_gps))
        await(text(R.string.camera_qr_perm))
    }

    @Test
    fun mainScreenOpensEveryScreen() {
        try { await("1250") } finally { Launch.save(rule.activity, "screen-main") }
        // The expected texts below, such as Алматы, are Russian, so the test checks the locale
        // first.
        assertEquals("ru", Locale.getDefault().language)
        visit(text(R.string.price_check), R.string.price_check_title, "price-check")
        visit(text(R.string.promo_actions_title), R.string.promo_actions_title, "promotions")
        visit(text(R.string.transactions), R.string.transactions_title, "transactions")
        visit(text(R.string.shops_addresses), R.string.shops_addresses_title, "map", "Алматы")
        // These screens are reached from the menu: each entry opens it first, then visits with the
        // item's label also used as the screen's title resource.
        listOf(
            Triple(R.string.my_profile_title, "profile", "+7 (700) 123-45-67"),
            Triple(R.string.clubs_title, "clubs", "Винный клуб"),
            Triple(R.string.notifications_title, "notifications", "Двойные бонусы"),
            Triple(R.string.questionnaire_title, "surveys", "Новые товары"),
            Triple(R.string.settings, "settings", text(R.string.russian))
        ).forEach { (item, name, shows) ->
            rule.onNode(hasContentDescription("menu")).performClick()
            visit(text(item), item, name, shows)
        }
    }
}
