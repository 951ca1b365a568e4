/*
 * Gives a push message straight to MessagingService. Robolectric's notification manager shadow
 * must then hold exactly one notification, titled from the message data. Its content intent must
 * open MainActivity and carry the payload string unchanged.
 */
package kz.zenraria.app.service

import android.app.NotificationManager
import android.content.Context
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class MessagingServiceTest {
    @Test
    fun aPushShowsANotificationThatOpensMainActivityWithItsPayload() {
        val context = RuntimeEnvironment.getApplication()
        // Attached without onCreate: the Hilt injection needs the whole app graph.
        val service = MessagingService()
        // attachBaseContext is protected, so it is called by reflection; this gives the service a
        // context for posting notifications.
        ReflectionHelpers.callInstanceMethod<Unit>(
            service, "attachBaseContext", ClassParameter.from(Context::class.java, context)
        )
        val payload = """{"uuid":"5b1f","ref_id":{"type":"message","value":null}}"""
        service.onMessageReceived(
            RemoteMessage.Builder("app").setData(
                mapOf("title" to "Двойные бонусы", "body" to "На фрукты", "payload" to payload)
            ).build()
        )

        val manager = context.getSystemService(NotificationManager::class.java)
        // single fails if the service posted no notification or more than one.
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("Двойные бонусы", shadowOf(notification).contentTitle)
        // savedIntent is the Intent the PendingIntent was created with.
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals("kz.zenraria.app.MainActivity", intent.component?.className)
        // The payload travels as the same JSON text; it is not parsed on the way.
        assertEquals(payload, intent.getStringExtra("payloadExtraData"))
    }
}
