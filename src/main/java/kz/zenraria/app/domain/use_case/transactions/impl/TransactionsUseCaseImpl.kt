/*
 * Implements TransactionsUseCase by sending each invoke overload to one TransactionsRepository
 * method. A TransactionRequest goes to getTransactions, a transaction id goes to getProducts, and
 * a card id with an item count goes to getBurnings. Each Flow is returned as is.
 */
package kz.zenraria.app.domain.use_case.transactions.impl

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kz.zenraria.app.common.model.Pageable
import kz.zenraria.app.common.model.Resource
import kz.zenraria.app.domain.model.transactions.Burning
import kz.zenraria.app.domain.model.transactions.Transaction
import kz.zenraria.app.domain.model.transactions.TransactionProduct
import kz.zenraria.app.domain.model.transactions.TransactionRequest
import kz.zenraria.app.domain.repository.TransactionsRepository
import kz.zenraria.app.domain.use_case.transactions.TransactionsUseCase

class TransactionsUseCaseImpl @Inject constructor(
    private val transactionsRepository: TransactionsRepository
) : TransactionsUseCase {
    override suspend fun invoke(request: TransactionRequest): Flow<Resource<Pageable<Transaction>>> {
        return transactionsRepository.getTransactions(request)
    }

    override suspend fun invoke(transactionId: Long): Flow<Resource<List<TransactionProduct>>> {
        return transactionsRepository.getProducts(transactionId)
    }

    /**
     * Arity and parameter types choose the overload. For example, useCase(5L) reaches getProducts,
     * while useCase(5L, 10) reaches getBurnings, so changing a parameter type can send calls to a
     * different repository method without any error.
     */
    override suspend fun invoke(cardId: Long, itemsNo: Int): Flow<Resource<List<Burning>>> {
        return transactionsRepository.getBurnings(cardId, itemsNo)
    }
}
