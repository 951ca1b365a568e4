/*
 * Loading and Error hold Nothing, so the out variance lets them fit any Resource<T>.
 */
package kz.zenraria.app.common.model

/** The state of one load: in progress, its data, or the reason it failed. */
sealed class Resource<out T> {
    object Loading : Resource<Nothing>()
    data class Success<out T>(val data: T) : Resource<T>()
    data class Error(val message: String) : Resource<Nothing>()
}
