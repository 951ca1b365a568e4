package kz.zenraria.app.domain.model.promos

/** A page of the running promotions; page counts from 0. */
data class PromotionRequest(
    val page: Int,
    val size: Int
)
