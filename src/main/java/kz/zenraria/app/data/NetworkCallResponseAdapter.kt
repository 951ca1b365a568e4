package kz.zenraria.app.data

import com.google.gson.Gson
import com.google.gson.JsonObject
import kz.zenraria.app.common.model.Resource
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
            return Resource.Error(error.getOrNull() ?: message())
        }
        val body = body() ?: return Resource.Error("Empty body exception")
        return Resource.Success(transform(body))
    }
}
