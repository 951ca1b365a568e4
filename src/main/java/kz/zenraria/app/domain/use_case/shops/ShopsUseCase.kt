/*
 * Declares the domain contract for reading shop data: cities, all shops, the nearest shop or shops
 * to a location, a shop found by a QR string, and a product price. Every call suspends and returns
 * a Flow of Resource-wrapped results.
 */
package kz.zenraria.app.domain.use_case.shops

import kotlinx.coroutines.flow.Flow
import kz.zenraria.app.common.model.Geo
import kz.zenraria.app.common.model.Resource
import kz.zenraria.app.data.remote.shops.dto.ProductPrice
import kz.zenraria.app.domain.model.City
import kz.zenraria.app.domain.model.shops.NearestShopsRequest
import kz.zenraria.app.domain.model.shops.ProductPriceRequest
import kz.zenraria.app.domain.model.shops.Shop

interface ShopsUseCase {
    suspend fun getCities(): Flow<Resource<List<City>>>
    suspend fun getShops(): Flow<Resource<List<Shop>>>
    suspend fun getNearestShop(geo: Geo): Flow<Resource<Shop>>
    suspend fun getNearestShops(request: NearestShopsRequest): Flow<Resource<List<Shop>>>
    suspend fun getShopByQr(qr: String): Flow<Resource<Shop>>
    suspend fun getProductPrice(request: ProductPriceRequest): Flow<Resource<ProductPrice>>
}
