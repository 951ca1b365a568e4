/*
 * Reads the client's purchase history: transactions page by page, the products of one transaction,
 * and a card's upcoming burnings.
 */
package kz.zenraria.app.domain.repository

import kotlinx.coroutines.flow.Flow
import kz.zenraria.app.common.model.Pageable
import kz.zenraria.app.common.model.Resource
import kz.zenraria.app.domain.model.transactions.Burning
import kz.zenraria.app.domain.model.transactions.Transaction
import kz.zenraria.app.domain.model.transactions.TransactionProduct
import kz.zenraria.app.domain.model.transactions.TransactionRequest

interface TransactionsRepository {
    /**
     * The request decides which page is fetched, and the answer arrives wrapped in Pageable inside
     * Resource states.
     */
    suspend fun getTransactions(request: TransactionRequest): Flow<Resource<Pageable<Transaction>>>

    /**
     * transactionId selects one transaction, and its product lines come back as a list.
     */
    suspend fun getProducts(transactionId: Long): Flow<Resource<List<TransactionProduct>>>

    /** The card's next itemsNo burnings, soonest first. */
    suspend fun getBurnings(cardId: Long, itemsNo: Int): Flow<Resource<List<Burning>>>
}
