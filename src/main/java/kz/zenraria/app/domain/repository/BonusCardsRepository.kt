/*
 * Covers the client's bonus cards: listing them, binding a printed card, and issuing a virtual
 * one. Each call returns a flow of Resource states that carries the card or cards.
 */
package kz.zenraria.app.domain.repository

import kotlinx.coroutines.flow.Flow
import kz.zenraria.app.common.model.Resource
import kz.zenraria.app.domain.model.BonusCard

interface BonusCardsRepository {
    suspend fun getCards(): Flow<Resource<List<BonusCard>>>

    /** Binds the card whose printed 16-digit number is cardNumber to the client. */
    suspend fun bindCard(cardNumber: String): Flow<Resource<BonusCard>>

    /** Issues a new virtual card to the client. */
    suspend fun createCard(): Flow<Resource<BonusCard>>
}
