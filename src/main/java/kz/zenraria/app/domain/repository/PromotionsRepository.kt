/*
 * Lists promotions page by page for a PromotionRequest, wrapped in Pageable, and loads one
 * promotion's details by its id. Both are Resource flows.
 */
package kz.zenraria.app.domain.repository

import kotlinx.coroutines.flow.Flow
import kz.zenraria.app.common.model.Pageable
import kz.zenraria.app.common.model.Resource
import kz.zenraria.app.domain.model.promos.Promotion
import kz.zenraria.app.domain.model.promos.PromotionDetails
import kz.zenraria.app.domain.model.promos.PromotionRequest

interface PromotionsRepository {
    suspend fun getPromotions(request: PromotionRequest): Flow<Resource<Pageable<Promotion>>>

    suspend fun getPromotion(promotionId: Long): Flow<Resource<PromotionDetails>>
}
