/*
 * Turns bonus card calls into flows of Resource. Each method hands its API call to load from
 * NetworkCallResponseAdapter, and mapResponse converts a successful body from the DTO to the
 * domain BonusCard.
 */
package kz.zenraria.app.data.repository

import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kz.zenraria.app.common.model.Resource
import kz.zenraria.app.data.NetworkCallResponseAdapter
import kz.zenraria.app.data.remote.bonusCards.BonusCardApi
import kz.zenraria.app.data.remote.bonusCards.dto.toBonusCard
import kz.zenraria.app.domain.model.BonusCard
import kz.zenraria.app.domain.repository.BonusCardsRepository

/**
 * The Gson is exposed as an override because NetworkCallResponseAdapter declares it.
 */
class BonusCardsRepositoryImpl @Inject constructor(
    override val gson: Gson,
    private val api: BonusCardApi
) : BonusCardsRepository, NetworkCallResponseAdapter {

    override suspend fun getCards(): Flow<Resource<List<BonusCard>>> =
        load { api.getCards().mapResponse { cards -> cards.map { it.toBonusCard() } } }

    /**
     * The card number is sent in a one-entry map body under card_number.
     */
    override suspend fun bindCard(cardNumber: String): Flow<Resource<BonusCard>> =
        load { api.bindCard(hashMapOf("card_number" to cardNumber)).mapResponse { it.toBonusCard() } }

    override suspend fun createCard(): Flow<Resource<BonusCard>> =
        load { api.createCard().mapResponse { it.toBonusCard() } }
}
