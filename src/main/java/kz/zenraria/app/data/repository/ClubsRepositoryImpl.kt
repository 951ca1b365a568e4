/*
 * Exposes listing, lookup, entering and leaving of clubs as flows of Resource. Each method runs
 * its ClubsApi call inside load and converts the body to the domain Club with mapResponse, so
 * every call yields a club or a list of clubs.
 */
package kz.zenraria.app.data.repository

import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kz.zenraria.app.common.model.Resource
import kz.zenraria.app.data.NetworkCallResponseAdapter
import kz.zenraria.app.data.remote.clubs.ClubsApi
import kz.zenraria.app.data.remote.clubs.dto.toClub
import kz.zenraria.app.domain.model.clubs.Club
import kz.zenraria.app.domain.repository.ClubsRepository

class ClubsRepositoryImpl @Inject constructor(
    override val gson: Gson,
    private val clubsApi: ClubsApi,
) : ClubsRepository, NetworkCallResponseAdapter {

    override suspend fun getClubs(): Flow<Resource<List<Club>>> =
        load { clubsApi.getClubs().mapResponse { clubs -> clubs.map { it.toClub() } } }

    override suspend fun getClub(id: Long): Flow<Resource<Club>> =
        load { clubsApi.getClub(id).mapResponse { it.toClub() } }

    /**
     * adultConfirmed is sent in a map body under adult_confirmed. Type inference makes the map a
     * HashMap<String, Boolean>, so the value goes out as a JSON boolean.
     */
    override suspend fun enterClub(id: Long, adultConfirmed: Boolean): Flow<Resource<Club>> =
        load { clubsApi.enterClub(id, hashMapOf("adult_confirmed" to adultConfirmed)).mapResponse { it.toClub() } }

    override suspend fun exitClub(id: Long): Flow<Resource<Club>> =
        load { clubsApi.exitClub(id).mapResponse { it.toClub() } }
}
