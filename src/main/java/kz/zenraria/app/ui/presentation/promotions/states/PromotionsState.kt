package kz.zenraria.app.ui.presentation.promotions.states

import kz.zenraria.app.domain.model.promos.Promotion

/** isLoading is a first page on its way, isLoadingMore a next one. */
data class PromotionsState(
    val isLoading: Boolean = false,
    val isLoadingMore: Boolean = false,
    val promotions: List<Promotion> = emptyList(),
    val isEmptyList: Boolean = false,
    val error: String = ""
)
