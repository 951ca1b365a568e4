/*
 * Declares the Retrofit endpoints for a card's history: transactions within a date range, one page
 * at a time; the products of one transaction; and the card's bonus burnings.
 */
package kz.zenraria.app.data.remote.transactions

import kz.zenraria.app.data.remote.PageDto
import kz.zenraria.app.data.remote.transactions.dto.BurningDto
import kz.zenraria.app.data.remote.transactions.dto.TransactionDto
import kz.zenraria.app.data.remote.transactions.dto.TransactionProductDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface TransactionsApi {
    /** Dates are "dd.MM.yyyy", both included; newest first. */
    @GET("v3/transactions")
    suspend fun getTransactions(
        @Query("card_id") cardId: Long,
        @Query("date_from") dateFrom: String,
        @Query("date_to") dateTo: String,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Response<PageDto<TransactionDto>>

    /**
     * Fetches the products of one transaction, by an id taken from a getTransactions page.
     */
    @GET("v3/transactions/{transactionId}/products")
    suspend fun getProducts(@Path("transactionId") transactionId: Long): Response<List<TransactionProductDto>>

    /**
     * Sends the card id and itemsNo as the card_id and items_no query parameters, and returns a
     * plain list with no paging.
     */
    @GET("v3/transactions/burnings")
    suspend fun getBurnings(
        @Query("card_id") cardId: Long,
        @Query("items_no") itemsNo: Int
    ): Response<List<BurningDto>>
}
