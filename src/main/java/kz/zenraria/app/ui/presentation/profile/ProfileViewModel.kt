/*
 * Publishes each step of a profile update as a ProfileState read by Compose. updateProfile
 * collects the repository's flow in viewModelScope, so the work is unaffected by recomposition and
 * stops when the view model is cleared.
 */
package kz.zenraria.app.ui.presentation.profile

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kz.zenraria.app.domain.model.Profile
import kz.zenraria.app.domain.repository.ProfileRepository

/** Saves the profile from the create and edit screens; a saved profile in profileState means done. */
@HiltViewModel
class ProfileViewModel @Inject constructor(
    private val profileRepository: ProfileRepository
) : ViewModel() {
    private val _profileState = mutableStateOf(ProfileState())
    val profileState: State<ProfileState> = _profileState

    fun updateProfile(profile: Profile) {
        viewModelScope.launch {
            // Every emission replaces the whole state, so Loading clears an earlier profile or
            // error before the new answer lands.
            profileRepository.updateProfile(profile).collect { _profileState.value = it.toProfileState() }
        }
    }

    /** Drops the shown error, e.g. once its dialog is dismissed. */
    fun dropError() {
        // copy keeps isLoading and profile, so only the message goes.
        _profileState.value = _profileState.value.copy(error = "")
    }
}
