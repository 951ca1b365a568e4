/*
 * Wraps the beacon list together with the directory version number the server sends.
 */
package kz.zenraria.app.data.remote.beacons.dto

import com.google.gson.annotations.SerializedName

data class BeaconsListDto(
    @SerializedName("beacon_list") val beaconList: List<BeaconDto>,
    @SerializedName("version") val version: Int
)
