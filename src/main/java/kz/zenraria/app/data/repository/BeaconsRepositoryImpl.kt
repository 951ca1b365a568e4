/*
 * Exposes beacons as a flow that emits Loading and then one API call's result through
 * handleResponse. Nothing is mapped to domain models, so callers receive the DTO list directly.
 */
package kz.zenraria.app.data.repository

import com.google.gson.Gson
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kz.zenraria.app.common.model.Resource
import kz.zenraria.app.data.NetworkCallResponseAdapter
import kz.zenraria.app.data.remote.beacons.BeaconsApi
import kz.zenraria.app.data.remote.beacons.dto.BeaconsListDto
import kz.zenraria.app.domain.repository.BeaconsRepository
import retrofit2.HttpException

class BeaconsRepositoryImpl @Inject constructor(
    override val gson: Gson,
    private val api: BeaconsApi
) : BeaconsRepository, NetworkCallResponseAdapter {
    override suspend fun getBeacons(): Flow<Resource<BeaconsListDto>> = flow {
        emit(Resource.Loading)
        try {
            val response = api.getBeacons()
            // Loading was already emitted, so collectors see it even when this request fails.
            emit(handleResponse(response))
        } catch (e: HttpException) {
            emit(Resource.Error("no network"))
        } catch (e: IOException) {
            emit(Resource.Error("no network"))
        }
    }

}
