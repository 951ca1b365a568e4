/*
 * Serves a card's transaction history, a transaction's products and a card's bonus burnings as
 * flows of Resource. Each method runs one TransactionsApi call inside load and converts the body
 * to domain types with mapResponse.
 */
package kz.zenraria.app.data.repository

import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kz.zenraria.app.common.model.Pageable
import kz.zenraria.app.common.model.Resource
import kz.zenraria.app.data.NetworkCallResponseAdapter
import kz.zenraria.app.data.remote.toPageable
import kz.zenraria.app.data.remote.transactions.TransactionsApi
import kz.zenraria.app.data.remote.transactions.dto.toBurning
import kz.zenraria.app.data.remote.transactions.dto.toTransaction
import kz.zenraria.app.data.remote.transactions.dto.toTransactionProduct
import kz.zenraria.app.domain.model.transactions.Burning
import kz.zenraria.app.domain.model.transactions.Transaction
import kz.zenraria.app.domain.model.transactions.TransactionProduct
import kz.zenraria.app.domain.model.transactions.TransactionRequest
import kz.zenraria.app.domain.repository.TransactionsRepository

class TransactionsRepositoryImpl @Inject constructor(
    override val gson: Gson,
    private val transactionsApi: TransactionsApi
) : TransactionsRepository, NetworkCallResponseAdapter {

    override suspend fun getTransactions(request: TransactionRequest): Flow<Resource<Pageable<Transaction>>> =
        load {
            // with(request) lets the call read the request's card id, date range, page and size in
            // the API's parameter order. The dates are passed on as given, so they must already be
            // dd.MM.yyyy strings.
            with(request) { transactionsApi.getTransactions(cardId, dateFrom, dateTo, page, size) }
                .mapResponse { page -> page.toPageable { it.toTransaction() } }
        }

    /**
     * During mapping, each product's sum becomes formatted text.
     */
    override suspend fun getProducts(transactionId: Long): Flow<Resource<List<TransactionProduct>>> =
        load { transactionsApi.getProducts(transactionId).mapResponse { list -> list.map { it.toTransactionProduct() } } }

    /**
     * cardId and itemsNo pass straight through to the card_id and items_no query parameters.
     */
    override suspend fun getBurnings(cardId: Long, itemsNo: Int): Flow<Resource<List<Burning>>> =
        load { transactionsApi.getBurnings(cardId, itemsNo).mapResponse { list -> list.map { it.toBurning() } } }
}
