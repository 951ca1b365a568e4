package kz.zenraria.app.data.repository

import com.google.gson.Gson
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kz.zenraria.app.common.model.Resource
import kz.zenraria.app.data.NetworkCallResponseAdapter
import kz.zenraria.app.data.remote.profile.ProfileApi
import kz.zenraria.app.data.remote.profile.dto.DeviceInfo
import kz.zenraria.app.data.remote.profile.dto.ProfileDto
import kz.zenraria.app.domain.model.Profile
import kz.zenraria.app.domain.repository.ProfileRepository
import retrofit2.HttpException
import retrofit2.Response

class ProfileRepositoryImpl @Inject constructor(
    override val gson: Gson,
    private val profileApi: ProfileApi
) : ProfileRepository, NetworkCallResponseAdapter {

    override suspend fun getProfile(): Flow<Resource<ProfileDto>> = call { profileApi.getProfile() }

    override suspend fun updateProfile(newProfile: Profile): Flow<Resource<ProfileDto>> =
        call { profileApi.updateProfile(newProfile) }

    override suspend fun blockCard(cardId: Long): Flow<Resource<Unit>> = call { profileApi.blockCard(cardId) }

    override suspend fun unblockCard(cardId: Long): Flow<Resource<Unit>> = call { profileApi.unblockCard(cardId) }

    override suspend fun checkDevice(deviceInfo: DeviceInfo): Resource<DeviceInfo> =
        handleResponse(profileApi.checkDevice(deviceInfo))

    /** Loading, then the answer or its error; a failed connection is "no network". */
    private fun <T> call(request: suspend () -> Response<T>): Flow<Resource<T>> = flow {
        emit(Resource.Loading)
        try {
            emit(handleResponse(request()))
        } catch (e: HttpException) {
            emit(Resource.Error("no network"))
        } catch (e: IOException) {
            emit(Resource.Error("no network"))
        }
    }
}
