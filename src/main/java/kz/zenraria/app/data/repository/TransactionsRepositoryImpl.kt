package kz.zenraria.app.data.repository

import com.google.gson.Gson
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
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
import retrofit2.HttpException

class TransactionsRepositoryImpl @Inject constructor(
    override val gson: Gson,
    private val transactionsApi: TransactionsApi
) : TransactionsRepository, NetworkCallResponseAdapter {

    override suspend fun getTransactions(request: TransactionRequest): Flow<Resource<Pageable<Transaction>>> =
        load {
            with(request) { transactionsApi.getTransactions(cardId, dateFrom, dateTo, page, size) }
                .mapResponse { page -> page.toPageable { it.toTransaction() } }
        }

    override suspend fun getProducts(transactionId: Long): Flow<Resource<List<TransactionProduct>>> =
        load { transactionsApi.getProducts(transactionId).mapResponse { list -> list.map { it.toTransactionProduct() } } }

    override suspend fun getBurnings(cardId: Long, itemsNo: Int): Flow<Resource<List<Burning>>> =
        load { transactionsApi.getBurnings(cardId, itemsNo).mapResponse { list -> list.map { it.toBurning() } } }

    /** Loading first, then the result, or "no network" when the call fails. */
    private fun <T> load(call: suspend () -> Resource<T>): Flow<Resource<T>> = flow {
        emit(Resource.Loading)
        try {
            emit(call())
        } catch (e: HttpException) {
            emit(Resource.Error("no network"))
        } catch (e: IOException) {
            emit(Resource.Error("no network"))
        }
    }
}
