/*
 * Fetches the survey list on demand and copies each repository emission into surveysState.
 */
package kz.zenraria.app.ui.presentation.surveys

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kz.zenraria.app.common.model.Resource
import kz.zenraria.app.domain.repository.SurveysRepository
import kz.zenraria.app.ui.presentation.surveys.states.SurveysState

/** The surveys the client can still answer; the screen loads them on each resume. */
@HiltViewModel
class SurveysViewModel @Inject constructor(
    private val surveysRepository: SurveysRepository
) : ViewModel() {
    private val _surveysState = mutableStateOf(SurveysState())
    val surveysState: State<SurveysState> = _surveysState

    /**
     * Every call starts a new collection in viewModelScope, and earlier ones are not cancelled.
     */
    fun getSurveys() {
        viewModelScope.launch {
            // Loading copies the previous state, so a reload keeps the surveys already shown and
            // clears any old error. Success and Error build a fresh state, so an error empties the
            // list.
            surveysRepository.getSurveys().collect { result ->
                _surveysState.value = when (result) {
                    is Resource.Loading -> _surveysState.value.copy(isLoading = true, error = "")
                    is Resource.Success -> SurveysState(surveys = result.data, isEmptyList = result.data.isEmpty())
                    is Resource.Error -> SurveysState(error = result.message)
                }
            }
        }
    }
}
