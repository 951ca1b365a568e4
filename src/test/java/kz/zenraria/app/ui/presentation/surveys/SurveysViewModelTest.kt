/*
 * Tests of the surveys list and of answering a survey, run against the repository that
 * app.provideSurveyRepository builds from standIn's retrofit and gson, with standIn signed in at
 * construction. titles loads the list through a fresh SurveysViewModel, and count takes the final
 * value of the available-surveys counter. openSurvey waits until a SurveyViewModel has questions
 * for an id. Tests share the backend's state within a run: answering survey 1 removes it from
 * later lists and lowers the count from 2 to 1, while a refused upload leaves both as they were.
 */
package kz.zenraria.app.ui.presentation.surveys

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import kz.zenraria.app.StandIn
import kz.zenraria.app.OpensRoute
import kz.zenraria.app.awaitUntil
import kz.zenraria.app.common.model.Counters
import kz.zenraria.app.common.model.Resource
import kz.zenraria.app.data.remote.surveys.dto.Answer
import kz.zenraria.app.domain.repository.SurveysRepository
import kz.zenraria.app.ui.navigation.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class SurveysViewModelTest {
    @get:Rule
    val rule = createComposeRule()
    private val standIn = StandIn().apply { signIn() }
    private val repository = standIn.run { app.provideSurveyRepository(services.surveySurveyApi(retrofit), gson) }

    @After
    fun stop() = standIn.stop()

    /**
     * The wait ends once loading is off and either surveys arrived or isEmptyList is set, so an
     * empty answer still returns, as an empty list.
     */
    private fun titles() = SurveysViewModel(repository).also { it.getSurveys() }.surveysState.let { state ->
        awaitUntil { !state.value.isLoading && (state.value.surveys.isNotEmpty() || state.value.isEmptyList) }
        state.value.surveys.map { it.title }
    }

    /**
     * last() collects the flow to its end, so the result is the counter's final emission, e.g.
     * Resource.Success(Counters(2)) while both surveys are open.
     */
    private fun count() = runBlocking { repository.getAvailableSurveysCount().last() }

    /**
     * The id reaches the view model through SavedStateHandle under surveyId, the same name the
     * survey route's argument uses.
     */
    private fun openSurvey(id: Long) = SurveyViewModel(repository, SavedStateHandle(mapOf("surveyId" to id)))
        .also { model -> awaitUntil { model.questionsState.value.questions.isNotEmpty() } }

    @Test
    fun listsTheAvailableSurveys() {
        assertEquals(listOf("Качество обслуживания", "Новые товары"), titles())
        assertEquals(Resource.Success(Counters(2)), count())
    }

    @Test
    fun opensASurveyWhoseTitleHoldsRouteCharacters() {
        // Delegation keeps every repository call except getSurveys, which renames the surveys and
        // keeps only the first, so the list shows one item whose title holds / and ?, both
        // characters with a meaning in a route.
        val titled = object : SurveysRepository by repository {
            override suspend fun getSurveys() = repository.getSurveys()
                .map { if (it is Resource.Success) Resource.Success(it.data.map { s -> s.copy(title = "Цены/акции?") }.take(1)) else it }
        }
        var opened: String? = null
        rule.setContent {
            // opened receives what OpensRoute reports for the surveyName argument; equality with
            // the raw title shows the title came through the route unchanged.
            OpensRoute(Screen.SurveysScreen.route, SurveysViewModel(titled),
                Screen.SurveyScreen.route + "/{surveyId}/{surveyName}", "surveyName", { opened = it }) { SurveysScreen(it) }
        }
        // The list loads asynchronously, so the test waits up to 5 seconds for the title before
        // clicking it.
        rule.waitUntil(5_000) { rule.onAllNodesWithText("Цены/акции?").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Цены/акции?").performClick()
        rule.runOnIdle { assertEquals("Цены/акции?", opened) }
    }

    @Test
    fun answersASurveyThatThenLeavesTheList() {
        val model = openSurvey(1)
        // Survey 1 is expected to have three questions: two choice questions with 2 and 3 options,
        // and a free-text one with none.
        val (select2, select3, text) = model.questionsState.value.questions
        assertEquals(listOf(2, 3, 0), listOf(select2, select3, text).map { it.options.size })
        // Each answer is keyed by the option's parentId, its question, and carries the option's id
        // and content; select2 gets two answers.
        for (option in listOf(select2.options[0], select2.options[1], select3.options[2])) {
            model.saveAnswer(Answer(option.parentId!!, option.id, option.content))
        }
        // A text answer uses option id 0 and the typed text.
        model.saveAnswer(Answer(text.id, 0, "Больше касс"))
        // 3 to 3 even though four answers were saved, so the counts go by question: select2's two
        // choices count once.
        assertEquals(3 to 3, model.expectingAnswersCount.value to model.inputtedAnswersCount.value)
        model.uploadAnswers()
        awaitUntil { model.answersState.value.result }
        assertEquals(listOf("Новые товары"), titles())
        assertEquals(Resource.Success(Counters(1)), count())
    }

    @Test
    fun refusesASurveyWithoutAnAnswer() {
        val model = openSurvey(2)
        val question = model.questionsState.value.questions.single()
        // Saving an empty text for the same question leaves it unanswered, so 1 question is
        // expected and 0 are counted as answered.
        model.saveAnswer(Answer(question.id, 0, "Сыр"))
        model.saveAnswer(Answer(question.id, 0, ""))
        assertEquals(1 to 0, model.expectingAnswersCount.value to model.inputtedAnswersCount.value)
        model.uploadAnswers()
        awaitUntil { model.answersState.value.error.isNotBlank() }
        assertEquals("not every question is answered", model.answersState.value.error)
        // The count staying at 2 shows survey 2 is still open after the refused upload.
        assertEquals(Resource.Success(Counters(2)), count())
    }
}
