/*
 * Contract for promotions that overloads invoke: a PromotionRequest yields a Pageable page of
 * Promotion items, while a Long id yields one PromotionDetails, and the argument type picks the
 * call.
 */
package kz.zenraria.app.domain.use_case.promotions

import kotlinx.coroutines.flow.Flow

import kz.zenraria.app.common.model.Pageable
import kz.zenraria.app.common.model.Resource
import kz.zenraria.app.domain.model.promos.Promotion
import kz.zenraria.app.domain.model.promos.PromotionDetails
import kz.zenraria.app.domain.model.promos.PromotionRequest

interface PromotionsUseCase {

    suspend operator fun invoke(request: PromotionRequest): Flow<Resource<Pageable<Promotion>>>
    suspend operator fun invoke(promotionId: Long): Flow<Resource<PromotionDetails>>
}
