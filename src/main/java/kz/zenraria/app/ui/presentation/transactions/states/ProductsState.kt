/*
 * Filled by TransactionProductsViewModel from the repository's products, with a fresh state for
 * each emission.
 */
package kz.zenraria.app.ui.presentation.transactions.states

import kz.zenraria.app.domain.model.transactions.TransactionProduct

data class ProductsState(
    val isLoading: Boolean = false,
    val products: List<TransactionProduct> = emptyList(),
    val isEmptyList: Boolean = false,
    val error: String = ""
)
