/*
 * Declares the Retrofit endpoints for cities, shops and product prices. Each call suspends and
 * returns a raw Response, so status and body checks are left to the repository. The nearest-shop
 * path has two forms: a GET that takes the position as query parameters and returns one shop, and
 * a POST that takes a request body and returns a list.
 */
package kz.zenraria.app.data.remote.shops

import kz.zenraria.app.data.remote.shops.dto.CityDto
import kz.zenraria.app.data.remote.shops.dto.ProductPrice
import kz.zenraria.app.data.remote.shops.dto.ShopDto
import kz.zenraria.app.domain.model.shops.NearestShopsRequest
import kz.zenraria.app.domain.model.shops.ProductPriceRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ShopsApi {
    @GET("v3/directory/cities")
    suspend fun getCities(): Response<List<CityDto>>

    @GET("v3/directory/shops")
    suspend fun getShops(): Response<List<ShopDto>>

    /** The shop at the position; 404 "no shop" when none is near enough. */
    @GET("v3/shops/nearest")
    suspend fun getNearestShop(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double
    ): Response<ShopDto>

    /** The shops closest to the position, nearest first. */
    @POST("v3/shops/nearest")
    suspend fun getNearestShops(@Body request: NearestShopsRequest): Response<List<ShopDto>>

    /**
     * Looks up a shop by the qr string, sent as the code query parameter.
     */
    @GET("v3/shops/qr")
    suspend fun getShopByQr(@Query("code") qr: String): Response<ShopDto>

    /** 404 "no product" for a barcode the shop does not sell. */
    @POST("v3/products/price")
    suspend fun getProductPrice(@Body request: ProductPriceRequest): Response<ProductPrice>
}
