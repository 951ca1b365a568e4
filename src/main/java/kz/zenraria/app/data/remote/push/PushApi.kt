/*
 * Declares the one Retrofit call that reports a push notification's status to the backend,
 * suspending until the response arrives.
 */
package kz.zenraria.app.data.remote.push

import java.util.HashMap
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path

interface PushApi {
    /** Sets the status of the push [uuid] from [body] ({"status": "read"}); throws HttpException on a non-2xx status. */
    @PUT("v3/push/{uuid}")
    suspend fun notificationRead(@Path("uuid") uuid: String, @Body body: HashMap<String, String>)
}
