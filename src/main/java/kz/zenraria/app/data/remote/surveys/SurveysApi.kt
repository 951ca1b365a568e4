/*
 * Declares the Retrofit endpoints for surveys. A client reads the count or the list, fetches one
 * survey's questions by its id, and then posts the answers under that same id. Each call returns a
 * raw Response.
 */
package kz.zenraria.app.data.remote.surveys

import kz.zenraria.app.common.model.Counters
import kz.zenraria.app.data.remote.surveys.dto.Answer
import kz.zenraria.app.data.remote.surveys.dto.Question
import kz.zenraria.app.data.remote.surveys.dto.SurveyDto

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface SurveysApi {
    /** The surveys this client has not answered yet. */
    @GET("v3/surveys")
    suspend fun getSurveys(): Response<List<SurveyDto>>

    /**
     * Returns a Counters body instead of the list itself.
     */
    @GET("v3/surveys/count")
    suspend fun getAvailableSurveysCount(): Response<Counters>

    @GET("v3/surveys/{id}/questions")
    suspend fun getQuestions(@Path("id") id: Long): Response<List<Question>>

    /** One answer per question; the survey then leaves the client's list. */
    @POST("v3/surveys/{id}/answers")
    suspend fun uploadAnswers(@Path("id") id: Long, @Body answers: List<Answer>): Response<Unit>
}
