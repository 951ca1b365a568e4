package kz.zenraria.app.ui.presentation.auth.phone

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kz.zenraria.app.common.model.Resource
import kz.zenraria.app.common.sharedPreferences.PreferenceRepository
import kz.zenraria.app.domain.use_case.auth.CheckPhoneUseCase
import kz.zenraria.app.ui.presentation.auth.phone.states.CheckPhoneState

@HiltViewModel
class PhoneScreenViewModel @Inject constructor(
    private val prefsRepository: PreferenceRepository,
    private val checkPhoneUseCase: CheckPhoneUseCase
) : ViewModel() {
    private val _checkState = mutableStateOf(CheckPhoneState())
    val checkState: State<CheckPhoneState> = _checkState

    /** Requests the SMS code; the phone is kept for the code screen. */
    fun checkPhone(phone: String) {
        prefsRepository.phone = phone
        checkPhoneUseCase(phone).onEach { result ->
            _checkState.value = when (result) {
                is Resource.Loading -> CheckPhoneState(loading = true)
                is Resource.Error -> CheckPhoneState(error = result.message)
                is Resource.Success -> CheckPhoneState(emptyBody = result.data)
            }
        }.launchIn(viewModelScope)
    }
}
