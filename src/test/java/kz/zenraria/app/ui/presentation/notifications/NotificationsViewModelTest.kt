package kz.zenraria.app.ui.presentation.notifications

import androidx.test.ext.junit.runners.AndroidJUnit4
import kz.zenraria.app.ui.presentation.main.HomeGraph
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class NotificationsViewModelTest {
    private val graph = HomeGraph()

    @After
    fun stop() = graph.stop()

    @Test
    fun loadsTheClientsNotificationsAndNoneForAnother() {
        graph.signIn()
        val model = NotificationsViewModel(graph.notifications)
        graph.until { !model.notificationsState.value.isLoading }
        val state = model.notificationsState.value
        assertEquals(listOf("Двойные бонусы", "Новый опрос", "Начислены бонусы"), state.notifications.map { it.title })
        assertEquals(listOf(false, false, true), state.notifications.map { it.isRead })
        assertFalse(state.isEmptyList)

        graph.signIn("7009998877")
        val empty = NotificationsViewModel(graph.notifications)
        graph.until { !empty.notificationsState.value.isLoading }
        assertEquals(true, empty.notificationsState.value.isEmptyList)
    }
}
