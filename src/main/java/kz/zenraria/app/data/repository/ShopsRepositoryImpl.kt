/*
 * Serves cities, shops and product prices as flows of Resource. Each method runs one ShopsApi call
 * inside load. Lists and single shops go through mapResponse to the domain City and Shop, while
 * the price body passes through handleResponse unchanged.
 */
package kz.zenraria.app.data.repository

import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kz.zenraria.app.common.model.Geo
import kz.zenraria.app.common.model.Resource
import kz.zenraria.app.data.NetworkCallResponseAdapter
import kz.zenraria.app.data.remote.shops.ShopsApi
import kz.zenraria.app.data.remote.shops.dto.ProductPrice
import kz.zenraria.app.data.remote.shops.dto.toCity
import kz.zenraria.app.data.remote.shops.dto.toShop
import kz.zenraria.app.domain.model.City
import kz.zenraria.app.domain.model.shops.NearestShopsRequest
import kz.zenraria.app.domain.model.shops.ProductPriceRequest
import kz.zenraria.app.domain.model.shops.Shop
import kz.zenraria.app.domain.repository.ShopsRepository

class ShopsRepositoryImpl @Inject constructor(
    override val gson: Gson,
    private val shopsApi: ShopsApi
) : ShopsRepository, NetworkCallResponseAdapter {

    override suspend fun getCities(): Flow<Resource<List<City>>> =
        load { shopsApi.getCities().mapResponse { cities -> cities.map { it.toCity() } } }

    override suspend fun getShops(): Flow<Resource<List<Shop>>> =
        load { shopsApi.getShops().mapResponse { shops -> shops.map { it.toShop() } } }

    /**
     * Splits the Geo into latitude and longitude query parameters for the GET form of the
     * nearest-shop endpoint, which returns a single shop.
     */
    override suspend fun getNearestShop(geo: Geo): Flow<Resource<Shop>> =
        load { shopsApi.getNearestShop(geo.latitude, geo.longitude).mapResponse { it.toShop() } }

    /**
     * The POST form sends the whole request as the body and maps every shop in the returned list.
     */
    override suspend fun getNearestShops(request: NearestShopsRequest): Flow<Resource<List<Shop>>> =
        load { shopsApi.getNearestShops(request).mapResponse { shops -> shops.map { it.toShop() } } }

    override suspend fun getShopByQr(qr: String): Flow<Resource<Shop>> =
        load { shopsApi.getShopByQr(qr).mapResponse { it.toShop() } }

    /**
     * ProductPrice stays the remote type, holding a name and a price in tenge, and that is how the
     * domain receives it.
     */
    override suspend fun getProductPrice(request: ProductPriceRequest): Flow<Resource<ProductPrice>> =
        load { handleResponse(shopsApi.getProductPrice(request)) }
}
