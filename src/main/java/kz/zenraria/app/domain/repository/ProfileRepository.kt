/*
 * Covers profile reads and edits, blocking and unblocking a card, and the device check.
 */
package kz.zenraria.app.domain.repository

import kotlinx.coroutines.flow.Flow
import kz.zenraria.app.common.model.Resource
import kz.zenraria.app.data.remote.profile.dto.DeviceInfo
import kz.zenraria.app.data.remote.profile.dto.ProfileDto
import kz.zenraria.app.domain.model.Profile

interface ProfileRepository {
    /**
     * getProfile, updateProfile, blockCard and unblockCard return flows, and the two card calls
     * carry no data, only success or error. checkDevice answers once.
     */
    suspend fun getProfile(): Flow<Resource<ProfileDto>>

    suspend fun updateProfile(newProfile: Profile): Flow<Resource<ProfileDto>>

    suspend fun blockCard(cardId: Long): Flow<Resource<Unit>>

    suspend fun unblockCard(cardId: Long): Flow<Resource<Unit>>

    /** Throws IOException when the backend can't be reached. */
    suspend fun checkDevice(deviceInfo: DeviceInfo): Resource<DeviceInfo>
}
