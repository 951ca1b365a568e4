/*
 * Loads a survey's questions on creation, collects answers from the question widgets through
 * saveAnswer, and sends them with uploadAnswers. The expected-answers count follows the size of
 * the question list, and the entered-answers count follows the size of the answer map. Each
 * repository Flow emission replaces the matching state whole.
 */
package kz.zenraria.app.ui.presentation.surveys

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kz.zenraria.app.common.model.Resource
import kz.zenraria.app.data.remote.surveys.dto.Answer
import kz.zenraria.app.domain.repository.SurveysRepository
import kz.zenraria.app.ui.presentation.surveys.states.AnswersState
import kz.zenraria.app.ui.presentation.surveys.states.QuestionsState

/** One survey (nav argument "surveyId"): its questions, one answer per question, and the upload. */
@HiltViewModel
class SurveyViewModel @Inject constructor(
    private val surveysRepository: SurveysRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * A missing surveyId argument falls back to 0L, and that id is still requested.
     */
    private val surveyId: Long = savedStateHandle["surveyId"] ?: 0L
    /**
     * Keyed by parentId, so each key holds one answer. LinkedHashMap keeps first-insertion order,
     * so an answer that changes keeps its place in the upload.
     */
    private val answers = linkedMapOf<Int, Answer>()

    private val _questionsState = mutableStateOf(QuestionsState())
    val questionsState: State<QuestionsState> = _questionsState

    private val _expectingAnswersCount = mutableStateOf(0)
    val expectingAnswersCount: State<Int> = _expectingAnswersCount

    private val _inputtedAnswersCount = mutableStateOf(0)
    val inputtedAnswersCount: State<Int> = _inputtedAnswersCount

    private val _answersState = mutableStateOf(AnswersState())
    val answersState: State<AnswersState> = _answersState

    init {
        viewModelScope.launch {
            surveysRepository.getQuestions(surveyId).collect { result ->
                _questionsState.value = when (result) {
                    is Resource.Loading -> QuestionsState(isLoading = true)
                    is Resource.Success -> QuestionsState(questions = result.data, isEmptyList = result.data.isEmpty())
                    is Resource.Error -> QuestionsState(error = result.message)
                }
                // This is zero while loading or after an error, because those states carry the
                // default empty list.
                _expectingAnswersCount.value = _questionsState.value.questions.size
            }
        }
    }

    /** Keeps the latest answer of each question; an emptied text field takes its answer back. */
    fun saveAnswer(answer: Answer) {
        // isBlank also matches whitespace, so typing only spaces removes the answer. The test
        // looks only at text, so a select option with blank content is removed as well.
        if (answer.text.isBlank()) answers.remove(answer.parentId) else answers[answer.parentId] = answer
        // For example, a survey with 3 questions and 2 answered gives 2 here against 3 expected.
        _inputtedAnswersCount.value = answers.size
    }

    fun uploadAnswers() {
        viewModelScope.launch {
            // toList copies the answers at call time, so answers saved after this call are not in
            // this upload.
            surveysRepository.uploadAnswers(surveyId, answers.values.toList()).collect { result ->
                _answersState.value = when (result) {
                    is Resource.Loading -> AnswersState(isLoading = true)
                    is Resource.Success -> AnswersState(result = true)
                    is Resource.Error -> AnswersState(error = result.message)
                }
            }
        }
    }
}
