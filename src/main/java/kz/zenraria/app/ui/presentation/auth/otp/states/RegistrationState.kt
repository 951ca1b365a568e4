package kz.zenraria.app.ui.presentation.auth.otp.states

import kz.zenraria.app.domain.model.BonusCard

/** cards stays null until the client's cards have been loaded. */
data class RegistrationState(
    val isLoading: Boolean = false,
    val error: String = "",
    val cards: List<BonusCard>? = null
)
