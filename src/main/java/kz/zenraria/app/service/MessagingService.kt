/*
 * On every message it creates the channel, builds the launch intent and the notification, and
 * posts it under an id derived from the payload.
 */
package kz.zenraria.app.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import kz.zenraria.app.R

/**
 * Shows each push (data "title", "body", "payload"). A tap starts the app afresh with the payload as
 * the "payloadExtraData" extra, which MainScreen reads once the main card is loaded.
 */
@AndroidEntryPoint
class MessagingService : Hilt_MessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from Android O onward. Creating one again with the same id keeps the
        // existing channel, so repeating this per message adds none.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL, getString(R.string.push_channel), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        val payload = message.data["payload"]
        val intent = packageManager.getLaunchIntentForPackage(packageName)!!
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .putExtra("payloadExtraData", payload)
        // payload.hashCode() is the request code here and the notification id below, and a null
        // payload gives 0. An equal payload reuses one PendingIntent, whose extras
        // FLAG_UPDATE_CURRENT refreshes. Android 12 and later require FLAG_IMMUTABLE or
        // FLAG_MUTABLE.
        val contentIntent = PendingIntent.getActivity(
            this, payload.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(this, CHANNEL)
            .setSmallIcon(R.drawable.ic_logo)
            .setContentTitle(message.data["title"])
            .setContentText(message.data["body"])
            .setAutoCancel(true)
            .setContentIntent(contentIntent)
            .build()
        // An equal payload gives the same id, so a repeated push replaces its earlier notification
        // instead of adding one.
        manager.notify(payload.hashCode(), notification)
    }

    private companion object {
        const val CHANNEL = "pushes"
    }
}
