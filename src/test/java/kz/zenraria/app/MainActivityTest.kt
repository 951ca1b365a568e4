package kz.zenraria.app

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

/** The app as it starts: App's Hilt graph, MainActivity, Navigation and the backend stand-in. */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {
    private val backend = startBackend()

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @After
    fun stop() = backend.stop()

    private fun text(id: Int) = rule.activity.getString(id)

    /**
     * Requiring both the text and a click action picks the keypad key rather than another node
     * showing the same digit; onNode fails if more than one node matches both.
     */
    private fun click(label: String) = rule.onNode(hasText(label) and hasClickAction()).performClick()

    /**
     * Polls the merged semantics tree until some node shows label; after 10 s waitUntil throws a
     * ComposeTimeoutException.
     */
    private fun await(label: String) = rule.waitUntil(10_000) {
        rule.onAllNodesWithText(label).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun signsInFromTheLanguageScreenToCardCreation() {
        await(text(R.string.login))
        Launch.save(rule.activity, "screen-language")
        click(text(R.string.login))
        await(text(R.string.enter_your_number))
        "7005550011".forEach { click("$it") }
        click(text(R.string.confirm))
        await(text(R.string.otp_title))
        Launch.save(rule.activity, "screen-code")
        // Sent codes are keyed by the ten digits as typed above, without the leading 7; getValue
        // throws if no code was sent for that number.
        backend.sentCodes.getValue("7005550011").forEach { click("$it") }
        await(text(R.string.enter_card_number))
        Launch.save(rule.activity, "screen-card-creation")
    }
}
