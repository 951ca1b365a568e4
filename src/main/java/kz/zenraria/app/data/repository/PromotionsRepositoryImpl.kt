package kz.zenraria.app.data.repository

import com.google.gson.Gson
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kz.zenraria.app.common.model.Pageable
import kz.zenraria.app.common.model.Resource
import kz.zenraria.app.data.NetworkCallResponseAdapter
import kz.zenraria.app.data.remote.promotions.PromotionsApi
import kz.zenraria.app.data.remote.promotions.dto.toPromotion
import kz.zenraria.app.data.remote.promotions.dto.toPromotionDetails
import kz.zenraria.app.data.remote.toPageable
import kz.zenraria.app.domain.model.promos.Promotion
import kz.zenraria.app.domain.model.promos.PromotionDetails
import kz.zenraria.app.domain.model.promos.PromotionRequest
import kz.zenraria.app.domain.repository.PromotionsRepository
import retrofit2.HttpException

class PromotionsRepositoryImpl @Inject constructor(
    override val gson: Gson,
    private val promotionsApi: PromotionsApi
) : PromotionsRepository, NetworkCallResponseAdapter {

    override suspend fun getPromotions(request: PromotionRequest): Flow<Resource<Pageable<Promotion>>> = flow {
        emit(Resource.Loading)
        try {
            val response = promotionsApi.getPromotions(request.page, request.size)
            emit(response.mapResponse { page -> page.toPageable { it.toPromotion() } })
        } catch (e: HttpException) {
            emit(Resource.Error("no network"))
        } catch (e: IOException) {
            emit(Resource.Error("no network"))
        }
    }

    override suspend fun getPromotion(promotionId: Long): Flow<Resource<PromotionDetails>> = flow {
        emit(Resource.Loading)
        try {
            emit(promotionsApi.getPromotion(promotionId).mapResponse { it.toPromotionDetails() })
        } catch (e: HttpException) {
            emit(Resource.Error("no network"))
        } catch (e: IOException) {
            emit(Resource.Error("no network"))
        }
    }
}
