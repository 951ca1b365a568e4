/*
 * Lets a repository turn Retrofit responses into Resource values and wrap a call in a flow that
 * emits Loading and then the result. Implementers supply the Gson used to read error bodies.
 */
package kz.zenraria.app.data

import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kz.zenraria.app.common.model.Resource
import retrofit2.HttpException
import retrofit2.Response

/** Turns a Retrofit Response into a Resource; a failed call's error body is {"message": "..."}. */
interface NetworkCallResponseAdapter {
    val gson: Gson

    fun <T> handleResponse(response: Response<T>): Resource<T> = response.mapResponse { it }

    fun <T, R> Response<T>.mapResponse(transform: (T) -> R): Resource<R> {
        if (!isSuccessful) {
            val error = runCatching {
                gson.fromJson(errorBody()?.string(), JsonObject::class.java).get("message").asString
            }
            // If the error body is missing, is not JSON, or lacks a string message, the HTTP
            // status message is used instead, such as Not Found for a 404.
            return Resource.Error(error.getOrNull() ?: message())
        }
        // A successful response can still lack a body, as a 204 No Content does.
        val body = body() ?: return Resource.Error("Empty body exception")
        return Resource.Success(transform(body))
    }

    /** Loading, then [call]'s one result; HTTP and I/O failures give "no network". */
    fun <T> load(call: suspend () -> Resource<T>): Flow<Resource<T>> = flow {
        emit(Resource.Loading)
        try {
            emit(call())
        } catch (e: HttpException) {
            emit(Resource.Error("no network"))
        } catch (e: IOException) {
            emit(Resource.Error("no network"))
        }
    }
}
