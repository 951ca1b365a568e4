package kz.zenraria.app.ui.presentation.auth.cardCreation.states

import kz.zenraria.app.domain.model.BonusCard

/** card is the bound or newly issued card. */
data class CardState(
    val isLoading: Boolean = false,
    val error: String = "",
    val card: BonusCard? = null
)
