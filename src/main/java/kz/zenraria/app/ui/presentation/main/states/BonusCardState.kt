/*
 * One snapshot of the card list, rebuilt by MainScreenViewModel on every emission.
 */
package kz.zenraria.app.ui.presentation.main.states

import kz.zenraria.app.domain.model.BonusCard

data class BonusCardState(
    val isLoading: Boolean = false,
    val cards: List<BonusCard> = emptyList(),
    val error: String = ""
)
