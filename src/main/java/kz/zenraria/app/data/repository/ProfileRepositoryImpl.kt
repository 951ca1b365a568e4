/*
 * Wraps the profile API for the domain layer. Most methods return a flow from load around
 * handleResponse, passing the ProfileDto or Unit body through unconverted. checkDevice alone
 * returns a single Resource rather than a flow, so it yields its result directly to the calling
 * coroutine.
 */
package kz.zenraria.app.data.repository

import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kz.zenraria.app.common.model.Resource
import kz.zenraria.app.data.NetworkCallResponseAdapter
import kz.zenraria.app.data.remote.profile.ProfileApi
import kz.zenraria.app.data.remote.profile.dto.DeviceInfo
import kz.zenraria.app.data.remote.profile.dto.ProfileDto
import kz.zenraria.app.domain.model.Profile
import kz.zenraria.app.domain.repository.ProfileRepository

class ProfileRepositoryImpl @Inject constructor(
    override val gson: Gson,
    private val profileApi: ProfileApi
) : ProfileRepository, NetworkCallResponseAdapter {

    /**
     * getProfile and updateProfile hand the ProfileDto itself to callers, with no domain mapping.
     */
    override suspend fun getProfile(): Flow<Resource<ProfileDto>> = load { handleResponse(profileApi.getProfile()) }

    override suspend fun updateProfile(newProfile: Profile): Flow<Resource<ProfileDto>> =
        load { handleResponse(profileApi.updateProfile(newProfile)) }

    /**
     * Blocking and unblocking take only the card id and return a Unit body.
     */
    override suspend fun blockCard(cardId: Long): Flow<Resource<Unit>> = load { handleResponse(profileApi.blockCard(cardId)) }

    override suspend fun unblockCard(cardId: Long): Flow<Resource<Unit>> = load { handleResponse(profileApi.unblockCard(cardId)) }

    override suspend fun checkDevice(deviceInfo: DeviceInfo): Resource<DeviceInfo> =
        handleResponse(profileApi.checkDevice(deviceInfo))
}
