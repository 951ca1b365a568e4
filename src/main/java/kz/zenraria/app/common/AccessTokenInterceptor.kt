/*
 * Attaches the stored bearer token to each request and recovers from its expiry with a
 * synchronized refresh, so only one thread refreshes at a time while the others wait. Requests
 * made while no token is stored pass through untouched.
 */
package kz.zenraria.app.common

import kz.zenraria.app.common.sharedPreferences.PreferenceRepository
import kz.zenraria.app.data.remote.refreshToken.RefreshTokenApi
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Adds the saved access token. On a 401 it refreshes the token pair and retries once; when the
 * refresh fails the session ends.
 */
class AccessTokenInterceptor(
    private val refreshApi: RefreshTokenApi,
    private val prefs: PreferenceRepository
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val token = prefs.accessToken
        if (token.isEmpty()) return chain.proceed(chain.request())
        val response = chain.proceed(chain.request().withToken(token))
        if (response.code != 401) return response
        val refreshed = synchronized(this) {
            // Another call may have refreshed the pair, or ended the session, while this one waited.
            val current = prefs.accessToken
            // A token different from the one this request used means another thread has already
            // refreshed (the token is non-empty) or ended the session (it is empty). Only a token
            // that still matches triggers a refresh.
            if (current != token) current.isNotEmpty() else refresh()
        }
        if (!refreshed) return response
        // The 401 must be closed before proceed is called again, otherwise its connection is not
        // released.
        response.close()
        return chain.proceed(chain.request().withToken(prefs.accessToken))
    }

    private fun refresh(): Boolean {
        val call = refreshApi.refreshToken(hashMapOf("refresh_token" to prefs.refreshToken))
        val tokens = call.execute().body()
        // A refused refresh has no body, so it ends the session, and later requests go out without
        // a token.
        if (tokens == null) prefs.clearSession() else prefs.saveTokens(tokens)
        return tokens != null
    }

    private fun Request.withToken(token: String) =
        newBuilder().header("Authorization", "Bearer $token").build()
}
