/*
 * Save callback that builds a domain Profile from the field states and the DTO, then hands it to
 * ProfileViewModel.updateProfile.
 */
package kz.zenraria.app.ui.presentation.profile

import androidx.compose.runtime.MutableState
import kz.zenraria.app.data.remote.profile.dto.ProfileDto
import kz.zenraria.app.domain.model.Profile

class SaveProfileAction(
    private val profile: ProfileDto,
    private val name: MutableState<String?>,
    private val gender: MutableState<String>,
    private val surname: MutableState<String?>,
    private val viewModel: ProfileViewModel
) : () -> Unit {
    override fun invoke() {
        // Birthday is always null, a missing city gives id 1, and missing texts become empty
        // strings, so a null surname is sent as an empty lastName.
        val profileToUpdate = Profile(
            birthday = null,
            cityId = profile.city?.id ?: 1,
            email = profile.email ?: "",
            firstName = name.value ?: "",
            gender = gender.value,
            lastName = surname.value ?: ""
        )
        viewModel.updateProfile(profileToUpdate)
    }
}
