/*
 * Defines transaction queries as three overloaded invoke operators, so callers write
 * useCase(args). The argument types alone select a paged transaction list, the products of one
 * transaction, or the burnings for a card.
 */
package kz.zenraria.app.domain.use_case.transactions

import kotlinx.coroutines.flow.Flow
import kz.zenraria.app.common.model.Pageable
import kz.zenraria.app.common.model.Resource
import kz.zenraria.app.domain.model.transactions.Burning
import kz.zenraria.app.domain.model.transactions.Transaction
import kz.zenraria.app.domain.model.transactions.TransactionProduct
import kz.zenraria.app.domain.model.transactions.TransactionRequest

interface TransactionsUseCase {
    suspend operator fun invoke(request: TransactionRequest): Flow<Resource<Pageable<Transaction>>>
    suspend operator fun invoke(transactionId: Long): Flow<Resource<List<TransactionProduct>>>
    suspend operator fun invoke(cardId: Long, itemsNo: Int): Flow<Resource<List<Burning>>>
}
