/*
 * Mirrors one banner as Gson reads it; only imgLink and link are nullable, and only those two
 * reach the domain Banner through toBanner.
 */
package kz.zenraria.app.data.remote.banners.dto

import com.google.gson.annotations.SerializedName

data class BannerDto(
    @SerializedName("category_id") val categoryId: Int,
    @SerializedName("description") val description: String,
    @SerializedName("id") val id: Int,
    @SerializedName("img_link") val imgLink: String?,
    @SerializedName("img_link_vertical") val imgLinkVertical: String,
    @SerializedName("link") val link: String?,
    @SerializedName("title") val title: String
)
