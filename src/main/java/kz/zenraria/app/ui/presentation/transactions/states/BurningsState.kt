/*
 * Filled by TransactionsViewModel.loadBurnings, which rebuilds it whole for each loading, result
 * or error emission.
 */
package kz.zenraria.app.ui.presentation.transactions.states

import kz.zenraria.app.domain.model.transactions.Burning

data class BurningsState(
    val isLoading: Boolean = false,
    val burnings: List<Burning> = emptyList(),
    val isEmptyList: Boolean = false,
    val error: String = ""
)
