/*
 * Retrofit suspend endpoints for device checks, phone checks and registration; Retrofit generates
 * the implementation and serialises each request body.
 */
package kz.zenraria.app.data.remote.auth

import java.util.HashMap

import kz.zenraria.app.data.remote.auth.dto.TokensDto
import kz.zenraria.app.data.remote.profile.dto.DeviceInfo

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthApi {
    @POST("v3/profile/devices/check")
    suspend fun checkDevice(@Body deviceInfo: DeviceInfo): Response<DeviceInfo>

    /**
     * With no return type, the reply body is discarded and a non-2xx status throws HttpException.
     */
    @POST("v3/auth/checkPhone")
    suspend fun checkPhone(@Body body: HashMap<String, String>)

    @POST("v3/auth/registration")
    suspend fun checkOTP(@Body body: HashMap<String, Any>): Response<TokensDto>
}
