/*
 * Retrofit calls for the client's bonus cards; each answers a BonusCardDto or a list of them,
 * which callers map with toBonusCard.
 */
package kz.zenraria.app.data.remote.bonusCards

import java.util.HashMap

import kz.zenraria.app.data.remote.bonusCards.dto.BonusCardDto

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Because these suspend functions return Response<T>, callers see HTTP errors as responses rather
 * than exceptions.
 */
interface BonusCardApi {
    /** The cards of the client the access token belongs to. */
    @GET("v3/cards")
    suspend fun getCards(): Response<List<BonusCardDto>>

    /** Body {"card_number": the printed 16 digits}; answers the bound card. */
    @POST("v3/cards/bind")
    suspend fun bindCard(@Body body: HashMap<String, String>): Response<BonusCardDto>

    /** Issues a new virtual card and answers it. */
    @POST("v3/cards/create")
    suspend fun createCard(): Response<BonusCardDto>
}
