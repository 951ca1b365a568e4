package kz.zenraria.app.data.repository

import com.google.gson.Gson
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kz.zenraria.app.common.model.Resource
import kz.zenraria.app.data.NetworkCallResponseAdapter
import kz.zenraria.app.data.remote.bonusCards.BonusCardApi
import kz.zenraria.app.data.remote.bonusCards.dto.toBonusCard
import kz.zenraria.app.domain.model.BonusCard
import kz.zenraria.app.domain.repository.BonusCardsRepository
import retrofit2.Response

class BonusCardsRepositoryImpl @Inject constructor(
    override val gson: Gson,
    private val api: BonusCardApi
) : BonusCardsRepository, NetworkCallResponseAdapter {

    override suspend fun getCards(): Flow<Resource<List<BonusCard>>> =
        load({ api.getCards() }) { cards -> cards.map { it.toBonusCard() } }

    override suspend fun bindCard(cardNumber: String): Flow<Resource<BonusCard>> =
        load({ api.bindCard(hashMapOf("card_number" to cardNumber)) }) { it.toBonusCard() }

    override suspend fun createCard(): Flow<Resource<BonusCard>> =
        load({ api.createCard() }) { it.toBonusCard() }

    /** Loading, then the mapped body, the server's message, or "no network" when the call fails. */
    private fun <T, R> load(call: suspend () -> Response<T>, transform: (T) -> R): Flow<Resource<R>> = flow {
        emit(Resource.Loading)
        try {
            emit(call().mapResponse(transform))
        } catch (e: IOException) {
            emit(Resource.Error("no network"))
        }
    }
}
