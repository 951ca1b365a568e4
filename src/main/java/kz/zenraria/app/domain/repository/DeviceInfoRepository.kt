/*
 * Looks up device info in one suspend call, which throws IOException instead of returning a
 * Resource.
 */
package kz.zenraria.app.domain.repository

import java.io.IOException
import kz.zenraria.app.data.remote.profile.dto.DeviceInfo

interface DeviceInfoRepository {
    /** This device's info for the messaging [token]. */
    @Throws(IOException::class)
    suspend fun fetch(token: String): DeviceInfo
}
