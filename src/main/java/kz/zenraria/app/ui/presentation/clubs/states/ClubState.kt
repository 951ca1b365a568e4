/*
 * Immutable snapshot of one club's loading flag, club and error text.
 */
package kz.zenraria.app.ui.presentation.clubs.states

import kz.zenraria.app.domain.model.clubs.Club

data class ClubState(
    val isLoading: Boolean = false,
    val club: Club? = null,
    val error: String = "",
)
