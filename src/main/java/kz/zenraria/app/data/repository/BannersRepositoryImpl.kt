/*
 * Exposes banners as a flow that first emits Loading, then the result of one API call or an error.
 * The response passes through mapResponse from NetworkCallResponseAdapter, and each DTO becomes a
 * domain Banner. The adapter requires the gson property, which is supplied here by injection.
 */
package kz.zenraria.app.data.repository

import com.google.gson.Gson
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kz.zenraria.app.common.model.Resource
import kz.zenraria.app.data.NetworkCallResponseAdapter
import kz.zenraria.app.data.remote.banners.BannersApi
import kz.zenraria.app.data.remote.banners.dto.toBanner
import kz.zenraria.app.domain.model.Banner
import kz.zenraria.app.domain.repository.BannersRepository
import retrofit2.HttpException

class BannersRepositoryImpl @Inject constructor(
    override val gson: Gson,
    private val bannersApi: BannersApi,
) : BannersRepository, NetworkCallResponseAdapter {

    /**
     * The flow is cold, so the API call runs only when the flow is collected, and again on every
     * new collection.
     */
    override suspend fun getBanners(): Flow<Resource<List<Banner>>> = flow {
        emit(Resource.Loading)
        try {
            val bannersResponse = bannersApi.getBanners()
            emit(
                bannersResponse.mapResponse { banners ->
                    banners.map {
                        it.toBanner()
                    }
                }
            )
        } catch (e: HttpException) {
            emit(Resource.Error("no network"))
        } catch (e: IOException) {
            emit(Resource.Error("no network"))
        }
    }
}
