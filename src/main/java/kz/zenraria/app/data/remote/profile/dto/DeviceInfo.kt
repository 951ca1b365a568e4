/*
 * Sent to the device check call and answered by it; every field is a string under its snake_case
 * JSON key, including the FCM token for pushes to this install.
 */
package kz.zenraria.app.data.remote.profile.dto

import com.google.gson.annotations.SerializedName

data class DeviceInfo(
    @SerializedName("app_build") val appBuild: String,
    @SerializedName("app_version") val appVersion: String,
    @SerializedName("device_id") val deviceId: String,
    @SerializedName("manufacturer") val manufacturer: String,
    @SerializedName("model") val model: String,
    @SerializedName("os_version") val osVersion: String,
    @SerializedName("platform") val platform: String,
    @SerializedName("fcm_token") val fcmToken: String
)
