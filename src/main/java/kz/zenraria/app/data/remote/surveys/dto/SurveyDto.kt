/*
 * Reads a survey's id, title, start date and end date as strings, and maps them unchanged and in
 * order to the domain Survey.
 */
package kz.zenraria.app.data.remote.surveys.dto

import com.google.gson.annotations.SerializedName
import kz.zenraria.app.domain.model.Survey

data class SurveyDto(
    @SerializedName("id") val id: Long,
    @SerializedName("title") val title: String,
    @SerializedName("date_start") val dateStart: String,
    @SerializedName("date_end") val dateEnd: String
)

fun SurveyDto.toSurvey() = Survey(id, title, dateStart, dateEnd)
