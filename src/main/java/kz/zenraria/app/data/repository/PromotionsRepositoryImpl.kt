/*
 * Serves pages of promotions and the details of a single promotion as flows of Resource. Each is
 * built by running a PromotionsApi call inside load and mapping the body with mapResponse.
 */
package kz.zenraria.app.data.repository

import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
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

class PromotionsRepositoryImpl @Inject constructor(
    override val gson: Gson,
    private val promotionsApi: PromotionsApi
) : PromotionsRepository, NetworkCallResponseAdapter {

    /**
     * The request's page and size are sent as query parameters. toPageable keeps the page wrapper
     * and converts each PromotionDto entry to a Promotion.
     */
    override suspend fun getPromotions(request: PromotionRequest): Flow<Resource<Pageable<Promotion>>> =
        load { promotionsApi.getPromotions(request.page, request.size).mapResponse { page -> page.toPageable { it.toPromotion() } } }

    /**
     * Details become PromotionDetails, in which missing texts have already turned into empty
     * strings.
     */
    override suspend fun getPromotion(promotionId: Long): Flow<Resource<PromotionDetails>> =
        load { promotionsApi.getPromotion(promotionId).mapResponse { it.toPromotionDetails() } }
}
