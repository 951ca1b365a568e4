/*
 * List snapshot whose isEmptyList tells an empty success from the initial empty default.
 */
package kz.zenraria.app.ui.presentation.clubs.states

import kz.zenraria.app.domain.model.clubs.Club

data class ClubsState(
    val isLoading: Boolean = false,
    val clubs: List<Club> = emptyList(),
    val isEmptyList: Boolean = false,
    val error: String = "",
)
