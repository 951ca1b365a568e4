package kz.zenraria.app.ui.presentation.main.states

import kz.zenraria.app.domain.model.Banner
import kz.zenraria.app.domain.model.Profile

data class BannersState(
    val isLoading: Boolean = false,
    val banners: List<Banner> = emptyList(),
    val error: String = ""
)

data class ProfileState(val profile: Profile? = null)

/** A count shown in the drawer: unread notifications or available surveys. */
data class CounterState(val number: Int = 0)
