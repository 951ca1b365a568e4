/*
 * Turns the push API's notification-read call into a Resource result: Success(Unit) when the call
 * returns, and an Error with the same message for both HTTP and I/O failures.
 */
package kz.zenraria.app.data.repository

import com.google.gson.Gson
import kz.zenraria.app.common.model.Resource
import kz.zenraria.app.data.NetworkCallResponseAdapter
import kz.zenraria.app.data.remote.push.PushApi
import kz.zenraria.app.domain.repository.PushRepository
import retrofit2.HttpException
import java.io.IOException
import java.util.HashMap
import javax.inject.Inject

class PushRepositoryImpl @Inject constructor(
    override val gson: Gson,
    private val api: PushApi
) : PushRepository, NetworkCallResponseAdapter {

    override suspend fun notificationRead(
        uuid: String,
        body: HashMap<String, String>
    ): Resource<Unit> {
        // Only HttpException and IOException are caught; any other exception reaches the caller.
        return try {
            // Any value the API returns is ignored.
            api.notificationRead(uuid, body)
            Resource.Success(Unit)
        } catch (e: HttpException) {
            Resource.Error("no network")
        } catch (e: IOException) {
            Resource.Error("no network")
        }
    }
}
