package kz.zenraria.app.data.remote.surveys.dto

import com.google.gson.annotations.SerializedName

/** type is "select" (one of options) or "text" (free text). */
data class Question(
    @SerializedName("id") val id: Int,
    @SerializedName("type") val type: String,
    @SerializedName("content") val content: String,
    @SerializedName("options") val options: List<Option>
)
