/*
 * Reads promotion chances either for a given transaction or client, or for the signed-in client
 * across running promotions. Both return flows of Resource states.
 */
package kz.zenraria.app.domain.repository

import kotlinx.coroutines.flow.Flow
import kz.zenraria.app.common.model.Resource
import kz.zenraria.app.domain.model.transactions.PromoChance

interface PromoChancesRepository {
    /** The chances a transaction earned (or a client's, by clientId); a null argument is left out. */
    suspend fun getPromoChances(transactionId: Long?, clientId: Long?): Flow<Resource<List<PromoChance>>>

    /** The signed-in client's chances in all running promotions. */
    suspend fun getClientPromoChances(): Flow<Resource<List<PromoChance>>>
}
