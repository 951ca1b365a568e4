/*
 * Implements ShopsUseCase by handing every call straight to the injected ShopsRepository, with no
 * mapping, caching or validation in between. Each returned Flow is the repository's own, so the
 * timing of emissions, every Resource state and all error handling come from the repository.
 */
package kz.zenraria.app.domain.use_case.shops.impl

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kz.zenraria.app.common.model.Geo
import kz.zenraria.app.common.model.Resource
import kz.zenraria.app.data.remote.shops.dto.ProductPrice
import kz.zenraria.app.domain.model.City
import kz.zenraria.app.domain.model.shops.NearestShopsRequest
import kz.zenraria.app.domain.model.shops.ProductPriceRequest
import kz.zenraria.app.domain.model.shops.Shop
import kz.zenraria.app.domain.repository.ShopsRepository
import kz.zenraria.app.domain.use_case.shops.ShopsUseCase

class ShopsUseCaseImpl @Inject constructor(
    private val shopsRepository: ShopsRepository
) : ShopsUseCase {
    override suspend fun getCities(): Flow<Resource<List<City>>> {
        return shopsRepository.getCities()
    }

    override suspend fun getShops(): Flow<Resource<List<Shop>>> {
        return shopsRepository.getShops()
    }

    override suspend fun getNearestShop(geo: Geo): Flow<Resource<Shop>> {
        return shopsRepository.getNearestShop(geo)
    }

    override suspend fun getNearestShops(request: NearestShopsRequest): Flow<Resource<List<Shop>>> {
        return shopsRepository.getNearestShops(request)
    }

    /**
     * The QR string reaches the repository unchanged, so an empty or malformed value is not
     * rejected here.
     */
    override suspend fun getShopByQr(qr: String): Flow<Resource<Shop>> {
        return shopsRepository.getShopByQr(qr)
    }

    override suspend fun getProductPrice(request: ProductPriceRequest): Flow<Resource<ProductPrice>> {
        return shopsRepository.getProductPrice(request)
    }
}
