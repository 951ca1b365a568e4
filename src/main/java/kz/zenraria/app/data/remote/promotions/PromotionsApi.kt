/*
 * Declares the Retrofit endpoints for promotions: a paged list of short entries, and the full
 * record of one promotion by its id. Each call returns a raw Response for the caller to check.
 */
package kz.zenraria.app.data.remote.promotions

import kz.zenraria.app.data.remote.PageDto
import kz.zenraria.app.data.remote.promotions.dto.PromotionDetailsDto
import kz.zenraria.app.data.remote.promotions.dto.PromotionDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface PromotionsApi {
    @GET("v3/promotions")
    suspend fun getPromotions(@Query("page") page: Int, @Query("size") size: Int): Response<PageDto<PromotionDto>>

    @GET("v3/promotions/{promotionId}")
    suspend fun getPromotion(@Path("promotionId") promotionId: Long): Response<PromotionDetailsDto>
}
