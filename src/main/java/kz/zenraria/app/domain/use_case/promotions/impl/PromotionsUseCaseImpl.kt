/*
 * Routes the two invoke overloads to PromotionsRepository: the request overload goes to
 * getPromotions and the id overload to getPromotion, with results passed through untouched.
 */
package kz.zenraria.app.domain.use_case.promotions.impl

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import kz.zenraria.app.common.model.Pageable
import kz.zenraria.app.common.model.Resource
import kz.zenraria.app.domain.model.promos.Promotion
import kz.zenraria.app.domain.model.promos.PromotionDetails
import kz.zenraria.app.domain.model.promos.PromotionRequest
import kz.zenraria.app.domain.repository.PromotionsRepository
import kz.zenraria.app.domain.use_case.promotions.PromotionsUseCase

class PromotionsUseCaseImpl @Inject constructor(
    private val promotionsRepository: PromotionsRepository
) : PromotionsUseCase {

    /**
     * Paging state lives in the request and the returned Pageable; this class keeps none, so each
     * call stands alone.
     */
    override suspend fun invoke(request: PromotionRequest): Flow<Resource<Pageable<Promotion>>> {
        return promotionsRepository.getPromotions(request)
    }

    override suspend fun invoke(promotionId: Long): Flow<Resource<PromotionDetails>> {
        return promotionsRepository.getPromotion(promotionId)
    }
}
