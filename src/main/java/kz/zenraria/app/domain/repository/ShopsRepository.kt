/*
 * Looks up shops and cities: the city list, all shops, the shop or shops nearest a location, a
 * shop found by scanned QR text, and a product's price.
 */
package kz.zenraria.app.domain.repository

import kotlinx.coroutines.flow.Flow
import kz.zenraria.app.common.model.Geo
import kz.zenraria.app.common.model.Resource
import kz.zenraria.app.data.remote.shops.dto.ProductPrice
import kz.zenraria.app.domain.model.City
import kz.zenraria.app.domain.model.shops.NearestShopsRequest
import kz.zenraria.app.domain.model.shops.ProductPriceRequest
import kz.zenraria.app.domain.model.shops.Shop

/** Each flow emits Loading, then the result or Error ("no network", "no shop", "no product"). */
interface ShopsRepository {
    suspend fun getCities(): Flow<Resource<List<City>>>

    /** All shops of every city; a receipt's actor id is the id of its shop. */
    suspend fun getShops(): Flow<Resource<List<Shop>>>
    /**
     * getNearestShop takes a bare Geo point and yields one shop. The request form on the next line
     * yields several.
     */
    suspend fun getNearestShop(geo: Geo): Flow<Resource<Shop>>
    suspend fun getNearestShops(request: NearestShopsRequest): Flow<Resource<List<Shop>>>
    suspend fun getShopByQr(qr: String): Flow<Resource<Shop>>
    suspend fun getProductPrice(request: ProductPriceRequest): Flow<Resource<ProductPrice>>
}
