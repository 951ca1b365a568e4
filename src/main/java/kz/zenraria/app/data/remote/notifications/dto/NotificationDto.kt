/*
 * Gson reads a notification into NotificationDto; date and time stay as the backend's text, and
 * link may be null.
 */
package kz.zenraria.app.data.remote.notifications.dto

import com.google.gson.annotations.SerializedName
import kz.zenraria.app.domain.model.Notification

data class NotificationDto(
    @SerializedName("uuid") val uuid: String,
    @SerializedName("title") val title: String,
    @SerializedName("message") val message: String,
    @SerializedName("date") val date: String,
    @SerializedName("time") val time: String,
    @SerializedName("link") val link: String?,
    @SerializedName("is_read") val isRead: Boolean
)

/**
 * The arguments are positional, in the same order as the DTO's fields.
 */
fun NotificationDto.toNotification() = Notification(uuid, title, message, date, time, link, isRead)
