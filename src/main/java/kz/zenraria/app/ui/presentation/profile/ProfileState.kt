/*
 * Shared by both profile view models: toProfileState turns each Resource the repository emits into
 * a fresh state.
 */
package kz.zenraria.app.ui.presentation.profile

import kz.zenraria.app.common.model.Resource
import kz.zenraria.app.data.remote.profile.dto.ProfileDto

/** One profile load or save: in progress, its answer, or its error ("" for none). */
data class ProfileState(
    val isLoading: Boolean = false,
    val profile: ProfileDto? = null,
    val error: String = ""
)

/**
 * Each case fills one field and leaves the others at their defaults, so an earlier profile or
 * error never survives a new emission.
 */
fun Resource<ProfileDto>.toProfileState() = when (this) {
    is Resource.Loading -> ProfileState(isLoading = true)
    is Resource.Success -> ProfileState(profile = data)
    is Resource.Error -> ProfileState(error = message)
}
