/*
 * Gson reads the club JSON into ClubDto, and toClub passes its fields on by position.
 */
package kz.zenraria.app.data.remote.clubs.dto

import com.google.gson.annotations.SerializedName
import kz.zenraria.app.domain.model.clubs.Club

data class ClubDto(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("image_link") val imageLink: String?,
    @SerializedName("description") val description: String,
    @SerializedName("document_link") val documentLink: String,
    @SerializedName("is_member") val isMember: Boolean,
    @SerializedName("is_adult") val isAdult: Boolean
)

/**
 * The arguments are positional, and their order (id, name, imageLink, isMember, isAdult,
 * description, documentLink) differs from the DTO's.
 */
fun ClubDto.toClub() = Club(id, name, imageLink, isMember, isAdult, description, documentLink)
