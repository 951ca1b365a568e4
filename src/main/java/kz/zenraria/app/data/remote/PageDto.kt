/*
 * Reads a backend page of items with Gson and converts it to the app's Pageable, mapping each item
 * and keeping the page numbers.
 */
package kz.zenraria.app.data.remote

import com.google.gson.annotations.SerializedName
import kz.zenraria.app.common.model.Pageable

/** The backend's page of a list; page counts from 0. */
data class PageDto<T>(
    @SerializedName("content") val content: List<T>,
    @SerializedName("page") val page: Int,
    @SerializedName("total_pages") val totalPages: Int
)

fun <T, R> PageDto<T>.toPageable(transform: (T) -> R) = Pageable(content.map(transform), page, totalPages)
