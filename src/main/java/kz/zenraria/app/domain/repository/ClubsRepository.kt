/*
 * Covers the club catalogue and membership: all clubs, one club by id, and entering or leaving.
 * The two membership calls also answer with a Club, wrapped in Resource states.
 */
package kz.zenraria.app.domain.repository

import kotlinx.coroutines.flow.Flow
import kz.zenraria.app.common.model.Resource
import kz.zenraria.app.domain.model.clubs.Club

interface ClubsRepository {
    suspend fun getClubs(): Flow<Resource<List<Club>>>

    suspend fun getClub(id: Long): Flow<Resource<Club>>

    /** Answers the club as a member; an adult club refuses without adultConfirmed. */
    suspend fun enterClub(id: Long, adultConfirmed: Boolean): Flow<Resource<Club>>

    suspend fun exitClub(id: Long): Flow<Resource<Club>>
}
