package kz.zenraria.app.data.remote.surveys.dto

import com.google.gson.annotations.SerializedName

/** The answer to question parentId: option id with its text, or id 0 with the text typed. */
data class Answer(
    @SerializedName("parent_id") val parentId: Int,
    @SerializedName("id") val id: Int,
    @SerializedName("text") val text: String
)
