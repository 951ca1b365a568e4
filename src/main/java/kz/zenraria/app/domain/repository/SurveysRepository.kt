package kz.zenraria.app.domain.repository

import kotlinx.coroutines.flow.Flow
import kz.zenraria.app.common.model.Counters
import kz.zenraria.app.common.model.Resource
import kz.zenraria.app.data.remote.surveys.dto.Answer
import kz.zenraria.app.data.remote.surveys.dto.Question
import kz.zenraria.app.domain.model.Survey

/**
 * Counts available surveys, lists them, loads one survey's questions, and uploads answers.
 * getQuestions and uploadAnswers both take the same surveyId.
 */
interface SurveysRepository {
    suspend fun getAvailableSurveysCount(): Flow<Resource<Counters>>

    suspend fun getSurveys(): Flow<Resource<List<Survey>>>

    suspend fun getQuestions(surveyId: Long): Flow<Resource<List<Question>>>

    suspend fun uploadAnswers(surveyId: Long, answers: List<Answer>): Flow<Resource<Unit>>
}
