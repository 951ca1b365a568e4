/*
 * Notification text attached to a beacon; title and message are non-null, while link is optional.
 */
package kz.zenraria.app.data.remote.beacons.dto

import com.google.gson.annotations.SerializedName

data class BeaconNotificationDto(
    @SerializedName("link") val link: String?,
    @SerializedName("message") val message: String,
    @SerializedName("title") val title: String
)
