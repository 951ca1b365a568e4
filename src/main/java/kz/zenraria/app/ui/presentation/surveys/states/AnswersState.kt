package kz.zenraria.app.ui.presentation.surveys.states

/** The upload of a survey's answers: result is true once they are accepted. */
data class AnswersState(
    val isLoading: Boolean = false,
    val result: Boolean = false,
    val error: String = "",
)
