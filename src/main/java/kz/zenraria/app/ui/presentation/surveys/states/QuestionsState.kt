/*
 * Rebuilt whole on each emission, so loading, questions and error are never set together.
 */
package kz.zenraria.app.ui.presentation.surveys.states

import kz.zenraria.app.data.remote.surveys.dto.Question

data class QuestionsState(
    val isLoading: Boolean = false,
    val questions: List<Question> = emptyList(),
    val isEmptyList: Boolean = false,
    val error: String = "",
)
