package kz.zenraria.app.ui.presentation.transactions.states

import kz.zenraria.app.domain.model.transactions.Transaction

/** isLoading is a first page on its way, isLoadingMore a next one; isEmptyList a period without any. */
data class TransactionsState(
    val isLoading: Boolean = false,
    val isLoadingMore: Boolean = false,
    val transactions: List<Transaction> = emptyList(),
    val isEmptyList: Boolean = false,
    val error: String = ""
)
