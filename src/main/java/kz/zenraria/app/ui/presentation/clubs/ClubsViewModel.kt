/*
 * Turns the repository's clubs Flow into one Compose state for the screen. Every Resource emission
 * replaces ClubsState whole, so Loading clears the list shown before and an empty success sets
 * isEmptyList.
 */
package kz.zenraria.app.ui.presentation.clubs

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kz.zenraria.app.common.model.Resource
import kz.zenraria.app.domain.repository.ClubsRepository
import kz.zenraria.app.ui.presentation.clubs.states.ClubsState

/** The clubs with the client's membership, loaded at once and again on runLoadingClubs. */
@HiltViewModel
class ClubsViewModel @Inject constructor(
    private val clubsRepository: ClubsRepository
) : ViewModel() {
    private val _clubsState = mutableStateOf(ClubsState())
    val clubsState: State<ClubsState> = _clubsState

    init {
        runLoadingClubs()
    }

    /**
     * Each call starts a new collector and does not cancel the last one, so overlapping calls both
     * write the state.
     */
    fun runLoadingClubs() {
        viewModelScope.launch {
            clubsRepository.getClubs().collect { result ->
                _clubsState.value = when (result) {
                    is Resource.Loading -> ClubsState(isLoading = true)
                    is Resource.Success -> ClubsState(clubs = result.data, isEmptyList = result.data.isEmpty())
                    is Resource.Error -> ClubsState(error = result.message)
                }
            }
        }
    }
}
