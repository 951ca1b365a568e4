/*
 * The details screen's state, built fresh for each repository emission in PromotionViewModel.
 */
package kz.zenraria.app.ui.presentation.promotions.states

import kz.zenraria.app.domain.model.promos.PromotionDetails

data class PromotionDetailsState(
    val isLoading: Boolean = false,
    val promotionDetails: PromotionDetails? = null,
    val error: String = ""
)
