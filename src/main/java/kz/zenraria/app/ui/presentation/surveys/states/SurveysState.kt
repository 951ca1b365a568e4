/*
 * Unlike the other states, isLoading can be set while the previous surveys are still held during a
 * reload.
 */
package kz.zenraria.app.ui.presentation.surveys.states

import kz.zenraria.app.domain.model.Survey

data class SurveysState(
    val isLoading: Boolean = false,
    val surveys: List<Survey> = emptyList(),
    val isEmptyList: Boolean = false,
    val error: String = "",
)
