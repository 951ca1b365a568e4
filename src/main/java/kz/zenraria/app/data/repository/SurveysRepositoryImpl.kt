/*
 * Runs the survey calls for the domain layer, each inside load, so callers get flows of Resource.
 * Only the survey list is converted to the domain Survey; the counter, the questions and the
 * upload result pass through handleResponse as remote types.
 */
package kz.zenraria.app.data.repository

import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kz.zenraria.app.common.model.Counters
import kz.zenraria.app.common.model.Resource
import kz.zenraria.app.data.NetworkCallResponseAdapter
import kz.zenraria.app.data.remote.surveys.SurveysApi
import kz.zenraria.app.data.remote.surveys.dto.Answer
import kz.zenraria.app.data.remote.surveys.dto.Question
import kz.zenraria.app.data.remote.surveys.dto.toSurvey
import kz.zenraria.app.domain.model.Survey
import kz.zenraria.app.domain.repository.SurveysRepository

class SurveysRepositoryImpl @Inject constructor(
    override val gson: Gson,
    private val surveysApi: SurveysApi,
) : SurveysRepository, NetworkCallResponseAdapter {

    override suspend fun getAvailableSurveysCount(): Flow<Resource<Counters>> =
        load { handleResponse(surveysApi.getAvailableSurveysCount()) }

    override suspend fun getSurveys(): Flow<Resource<List<Survey>>> =
        load { surveysApi.getSurveys().mapResponse { surveys -> surveys.map { it.toSurvey() } } }

    /**
     * Questions stay remote Question objects, whose Options carry the Compose selection state.
     */
    override suspend fun getQuestions(surveyId: Long): Flow<Resource<List<Question>>> =
        load { handleResponse(surveysApi.getQuestions(surveyId)) }

    /**
     * Answers are sent as given, and success carries no data, only a Unit body.
     */
    override suspend fun uploadAnswers(surveyId: Long, answers: List<Answer>): Flow<Resource<Unit>> =
        load { handleResponse(surveysApi.uploadAnswers(surveyId, answers)) }
}
