/*
 * Fetches the versioned beacon directory as a Retrofit Response; callers must check status and
 * body.
 */
package kz.zenraria.app.data.remote.beacons

import kz.zenraria.app.data.remote.beacons.dto.BeaconsListDto

import retrofit2.Response
import retrofit2.http.GET

interface BeaconsApi {
    @GET("v3/directory/beacons/list")
    suspend fun getBeacons(): Response<BeaconsListDto>
}
