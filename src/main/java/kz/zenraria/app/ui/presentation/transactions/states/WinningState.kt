package kz.zenraria.app.ui.presentation.transactions.states

import kz.zenraria.app.domain.model.transactions.PromoChance

/** The win chances of a receipt or of the client. */
data class WinningState(
    val isLoading: Boolean = false,
    val chances: List<PromoChance> = emptyList(),
    val isEmptyList: Boolean = false,
    val error: String = ""
)
