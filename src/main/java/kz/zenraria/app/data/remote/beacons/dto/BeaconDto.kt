/*
 * Describes one beacon from the directory: its uid, a minimum and maximum RSSI, and its
 * notification text; only actorId may be absent.
 */
package kz.zenraria.app.data.remote.beacons.dto

import com.google.gson.annotations.SerializedName

data class BeaconDto(
    @SerializedName("actor_id") val actorId: Long?,
    @SerializedName("beacon_notification") val beaconNotification: BeaconNotificationDto,
    @SerializedName("id") val id: Int,
    @SerializedName("max_rssi") val maxRssi: Int,
    @SerializedName("min_rssi") val minRssi: Int,
    @SerializedName("uid") val uid: String
)
