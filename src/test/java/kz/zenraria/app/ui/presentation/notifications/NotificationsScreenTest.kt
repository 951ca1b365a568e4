/*
 * Drives the notifications screen through HomeGraph. Each test signs a client in, composes
 * NotificationsScreen inside graph.Nav, and waits for text to appear, because the list loads
 * asynchronously. The first test checks the date headers and item titles, and that clicking an
 * item starts an ACTION_VIEW activity for its link. The second signs in another number whose
 * client has none and expects the empty-list message.
 */
package kz.zenraria.app.ui.presentation.notifications

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import kz.zenraria.app.ui.presentation.main.HomeGraph
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@OptIn(ExperimentalFoundationApi::class)
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class NotificationsScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()
    private val graph = HomeGraph()

    @After
    fun stop() = graph.stop()

    /**
     * Polls the semantics tree for up to five seconds until at least one node shows the text.
     * Asserting at once could fail before the data arrives.
     */
    private fun await(text: String) =
        rule.waitUntil(5_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun listsTheClientsNotificationsByDateAndOpensTheirLinks() {
        graph.signIn()
        rule.setContent { graph.Nav { NotificationsScreen(it) } }
        await("Двойные бонусы")
        rule.onNodeWithText("03.05.2024").assertExists()
        rule.onNodeWithText("Начислены бонусы").assertExists()
        rule.onNodeWithText("28.04.2024").assertExists()
        rule.onNodeWithText("Двойные бонусы").performClick()
        // Robolectric records the activity the click started instead of launching it, so the
        // link's intent can be read back here.
        val opened = shadowOf(rule.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://retail.example/promo/fruit", opened.action to opened.dataString)
    }

    @Test
    fun aClientWithoutNotificationsIsToldSo() {
        graph.signIn("7009998877")
        rule.setContent { graph.Nav { NotificationsScreen(it) } }
        await("Уведомлений пока нет")
    }
}
