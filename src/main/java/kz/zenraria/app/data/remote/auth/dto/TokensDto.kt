/*
 * Holds the token pair that Gson fills from the registration reply.
 */
package kz.zenraria.app.data.remote.auth.dto

import com.google.gson.annotations.SerializedName

data class TokensDto(
    @SerializedName("auth_token") val authToken: String,
    @SerializedName("refresh_token") val refreshToken: String
)
