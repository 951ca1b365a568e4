/*
 * Fetches the banner list as a Retrofit Response, leaving status and null-body checks to callers.
 */
package kz.zenraria.app.data.remote.banners

import kz.zenraria.app.data.remote.banners.dto.BannerDto

import retrofit2.Response
import retrofit2.http.GET

interface BannersApi {
    @GET("v3/banners")
    suspend fun getBanners(): Response<List<BannerDto>>
}
