/*
 * Holds the JSON of one promotion's full record as Gson reads it, and turns it into the domain
 * PromotionDetails.
 */
package kz.zenraria.app.data.remote.promotions.dto

import com.google.gson.annotations.SerializedName
import kz.zenraria.app.domain.model.promos.PromotionDetails

/** Dates are "dd.MM.yyyy"; the texts and the document link may be absent. */
data class PromotionDetailsDto(
    @SerializedName("conditions_full") val conditionsFull: String?,
    @SerializedName("conditions_short") val conditionsShort: String?,
    @SerializedName("date_start") val dateStart: String,
    @SerializedName("date_stop") val dateStop: String,
    @SerializedName("download_link") val downloadLink: String?,
    @SerializedName("full_description") val fullDescription: String?,
    @SerializedName("id") val id: Long,
    @SerializedName("img_link") val imgLink: String,
    @SerializedName("short_description") val shortDescription: String?,
    @SerializedName("title") val title: String
)

/**
 * Arguments go by position, so their order must follow the PromotionDetails constructor. Each
 * nullable text, and the document link, becomes an empty string, so the domain never receives null
 * for them.
 */
fun PromotionDetailsDto.toPromotionDetails() = PromotionDetails(
    id, title, imgLink, dateStart, dateStop, shortDescription.orEmpty(), fullDescription.orEmpty(),
    conditionsFull.orEmpty(), conditionsShort.orEmpty(), downloadLink.orEmpty()
)
