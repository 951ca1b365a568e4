/*
 * Reads a promotion list entry's id and image link and maps them to the domain Promotion.
 */
package kz.zenraria.app.data.remote.promotions.dto

import com.google.gson.annotations.SerializedName
import kz.zenraria.app.domain.model.promos.Promotion

data class PromotionDto(
    @SerializedName("id") val id: Long,
    @SerializedName("img_link") val imgLink: String
)

fun PromotionDto.toPromotion() = Promotion(id, imgLink)
