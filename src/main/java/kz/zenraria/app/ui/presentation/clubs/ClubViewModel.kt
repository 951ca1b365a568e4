/*
 * Keeps the state of one club screen. At creation it collects the repository's flow for the id
 * read from the saved state and turns each Resource into a new ClubState. Joining and leaving both
 * go through one private helper: it needs a club already loaded, collects the use case's flow, and
 * keeps a busy flag set only while the latest emission is Loading. Both holders are Compose State,
 * so the screen redraws whenever either value changes.
 */
package kz.zenraria.app.ui.presentation.clubs

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kz.zenraria.app.common.model.Resource
import kz.zenraria.app.domain.model.clubs.Club
import kz.zenraria.app.domain.repository.ClubsRepository
import kz.zenraria.app.domain.use_case.clubs.ClubsParticipationUseCase
import kz.zenraria.app.ui.presentation.clubs.states.ClubState

/** One club (nav argument "clubId"); joining and leaving show the new membership at once. */
@HiltViewModel
class ClubViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val clubsRepository: ClubsRepository,
    private val clubsParticipationUseCase: ClubsParticipationUseCase
) : ViewModel() {
    /**
     * A missing "clubId" gives 0L rather than an exception, so the repository is then asked for
     * club 0.
     */
    private val clubId: Long = savedStateHandle["clubId"] ?: 0L

    private val _clubsState = mutableStateOf(ClubState())
    val clubsState: State<ClubState> = _clubsState

    /** True while a join or leave is under way. */
    private val _exchangeState = mutableStateOf(false)
    val exchangeState: State<Boolean> = _exchangeState

    init {
        viewModelScope.launch {
            // Loading builds an empty ClubState, so a club already shown disappears until the next
            // Success. Any later emission of this flow also overwrites a club set by a join or
            // leave.
            clubsRepository.getClub(clubId).collect { result ->
                _clubsState.value = when (result) {
                    is Resource.Loading -> ClubState(isLoading = true)
                    is Resource.Success -> ClubState(club = result.data)
                    is Resource.Error -> ClubState(error = result.message)
                }
            }
        }
    }

    /** The screen calls it for an adult club only after the client confirmed being 21 or older. */
    fun enterClub() = exchange { clubsParticipationUseCase.enter(it.id, it.isAdult) }

    fun exitClub() = exchange { clubsParticipationUseCase.exit(it.id) }

    private fun exchange(call: suspend (Club) -> Flow<Resource<Club>>) {
        // While the club is still loading, or has failed to load, a join or leave call does
        // nothing.
        val club = _clubsState.value.club ?: return
        viewModelScope.launch {
            // For example, Loading then Success sets the flag true and then false, and Loading
            // then Error ends false as well.
            call(club).collect { result ->
                _exchangeState.value = result is Resource.Loading
                // A Success replaces the whole state with the returned club. An Error keeps the
                // club on screen and only adds the message.
                when (result) {
                    is Resource.Loading -> Unit
                    is Resource.Success -> _clubsState.value = ClubState(club = result.data)
                    is Resource.Error -> _clubsState.value = _clubsState.value.copy(error = result.message)
                }
            }
        }
    }
}
