/*
 * Fetches the client's notifications and the unread count, which arrives as a Counters object.
 */
package kz.zenraria.app.data.remote.notifications

import kz.zenraria.app.common.model.Counters
import kz.zenraria.app.data.remote.notifications.dto.NotificationDto
import retrofit2.Response
import retrofit2.http.GET

interface NotificationsApi {
    @GET("v3/notifications")
    suspend fun getNotifications(): Response<List<NotificationDto>>

    @GET("v3/notifications/unread")
    suspend fun getUnreadCount(): Response<Counters>
}
