/*
 * Fetches promo chances either filtered by transaction and client or for the current client
 * through getClintPromoChance; both answer a list of campaigns, each with its chance.
 */
package kz.zenraria.app.data.remote.promoChances

import kz.zenraria.app.data.remote.promoChances.dto.PromoChanceDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface PromoChancesApi {
    /** Retrofit leaves a null argument out of the query. */
    @GET("v3/promoChances")
    suspend fun getPromoChance(
        @Query("transaction_id") transactionId: Long?,
        @Query("client_id") clientId: Long?
    ): Response<List<PromoChanceDto>>

    @GET("v3/promoChances/client")
    suspend fun getClintPromoChance(): Response<List<PromoChanceDto>>
}
