/*
 * Retrofit calls to list clubs, fetch one club by id, and join or leave a club; joining and
 * leaving answer the updated club.
 */
package kz.zenraria.app.data.remote.clubs

import kz.zenraria.app.data.remote.clubs.dto.ClubDto

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ClubsApi {
    /** The clubs, each with the client's membership. */
    @GET("v3/clubs")
    suspend fun getClubs(): Response<List<ClubDto>>

    @GET("v3/clubs/{id}")
    suspend fun getClub(@Path("id") id: Long): Response<ClubDto>

    /** The body carries "adult_confirmed"; answers the club with its new membership. */
    @POST("v3/clubs/{id}/join")
    suspend fun enterClub(@Path("id") id: Long, @Body body: HashMap<String, Boolean>): Response<ClubDto>

    /**
     * Answers the club as it stands after the client has left it.
     */
    @POST("v3/clubs/{id}/leave")
    suspend fun exitClub(@Path("id") id: Long): Response<ClubDto>
}
