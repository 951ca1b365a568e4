/*
 * Holds the result of getProfile as a ProfileState for the profile screen, collecting the
 * repository's flow in viewModelScope.
 */
package kz.zenraria.app.ui.presentation.profile

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kz.zenraria.app.domain.repository.ProfileRepository

/** The profile screen gets its profile from the route; this refetches it after an edit. */
@HiltViewModel
class UserProfileViewModel @Inject constructor(
    private val profileRepository: ProfileRepository
) : ViewModel() {
    private val _profileState = mutableStateOf(ProfileState())
    val profileState: State<ProfileState> = _profileState

    fun getProfile() {
        viewModelScope.launch {
            // Each call starts a new collection, and each emission replaces the state, so a reload
            // shows loading first, then the profile or the error.
            profileRepository.getProfile().collect { _profileState.value = it.toProfileState() }
        }
    }
}
