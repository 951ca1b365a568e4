/*
 * Fetches promo chances from the remote API and exposes them as cold flows of Resource states.
 * Each call emits Loading first, then the API response passed through the adapter's mapResponse,
 * with every DTO converted to a domain PromoChance. HTTP and I/O failures both emit the same
 * error, and any other exception reaches the collector.
 */
package kz.zenraria.app.data.repository

import com.google.gson.Gson
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kz.zenraria.app.common.model.Resource
import kz.zenraria.app.data.NetworkCallResponseAdapter
import kz.zenraria.app.data.remote.promoChances.PromoChancesApi
import kz.zenraria.app.data.remote.promoChances.dto.toPromoChance
import kz.zenraria.app.domain.model.transactions.PromoChance
import kz.zenraria.app.domain.repository.PromoChancesRepository
import retrofit2.HttpException

class PromoChancesRepositoryImpl @Inject constructor(
    override val gson: Gson,
    private val promoChancesApi: PromoChancesApi) : PromoChancesRepository, NetworkCallResponseAdapter {

    /**
     * Both ids may be null and are passed to the API unchanged.
     */
    override suspend fun getPromoChances(
        transactionId: Long?,
        clientId: Long?
    ): Flow<Resource<List<PromoChance>>> = flow {
        emit(Resource.Loading)
        try {
           val promoChances = promoChancesApi.getPromoChance(
                 transactionId,
                 clientId
            )
             // with makes the response the receiver of mapResponse, which is given the DTO-list
             // mapper.
             with(promoChances) {
                 emit(mapResponse { it.map { dto -> dto.toPromoChance() } })
            }
        } catch (e: HttpException) {
            emit(Resource.Error("no network"))
        } catch (e: IOException) {
            emit(Resource.Error("no network"))
        }
    }

    override suspend fun getClientPromoChances(): Flow<Resource<List<PromoChance>>> = flow {
        emit(Resource.Loading)
        try {
            val promoChances = promoChancesApi.getClintPromoChance()

            with(promoChances) {
                emit(mapResponse { it.map { dto -> dto.toPromoChance() } })
            }
        } catch (e: HttpException) {
            emit(Resource.Error("no network"))
        } catch (e: IOException) {
            emit(Resource.Error("no network"))
        }
    }

}
