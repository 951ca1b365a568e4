/*
 * Declares the token refresh endpoint: a string map is posted, and a TokensDto is read back
 * through a Call that its caller runs.
 */
package kz.zenraria.app.data.remote.refreshToken

import java.util.HashMap
import kz.zenraria.app.data.remote.auth.dto.TokensDto
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface RefreshTokenApi {
    /** A blocking Call, as AccessTokenInterceptor runs it on OkHttp's thread. */
    @POST("v3/auth/refreshToken")
    fun refreshToken(@Body body: HashMap<String, String>): Call<TokensDto>
}
