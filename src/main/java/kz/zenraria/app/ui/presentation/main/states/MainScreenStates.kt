/*
 * Immutable main-screen snapshots: banners carry a loading flag and an error, the profile holds
 * only its data, and a counter holds one number that starts at 0.
 */
package kz.zenraria.app.ui.presentation.main.states

import kz.zenraria.app.data.remote.profile.dto.ProfileDto
import kz.zenraria.app.domain.model.Banner

data class BannersState(
    val isLoading: Boolean = false,
    val banners: List<Banner> = emptyList(),
    val error: String = ""
)

data class ProfileState(val profile: ProfileDto? = null)

/** A count shown in the drawer: unread notifications or available surveys. */
data class CounterState(val number: Int = 0)
