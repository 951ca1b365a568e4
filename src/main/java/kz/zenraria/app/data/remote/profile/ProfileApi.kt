/*
 * Retrofit calls for the client's profile and device check, and for blocking and unblocking a card
 * by id. The profile is sent as the domain Profile but read back as a ProfileDto.
 */
package kz.zenraria.app.data.remote.profile

import kz.zenraria.app.data.remote.profile.dto.DeviceInfo
import kz.zenraria.app.data.remote.profile.dto.ProfileDto
import kz.zenraria.app.domain.model.Profile
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface ProfileApi {
    @GET("v3/profile")
    suspend fun getProfile(): Response<ProfileDto>

    /** Creates the profile on the first call, changes it later; answers the stored profile. */
    @PUT("v3/profile")
    suspend fun updateProfile(@Body profile: Profile): Response<ProfileDto>

    @POST("v3/profile/devices/check")
    suspend fun checkDevice(@Body deviceInfo: DeviceInfo): Response<DeviceInfo>

    /**
     * Response<Unit> lets a success without a body still come back as successful.
     */
    @POST("v3/cards/{cardId}/block")
    suspend fun blockCard(@Path("cardId") cardId: Long): Response<Unit>

    @POST("v3/cards/{cardId}/unblock")
    suspend fun unblockCard(@Path("cardId") cardId: Long): Response<Unit>
}
