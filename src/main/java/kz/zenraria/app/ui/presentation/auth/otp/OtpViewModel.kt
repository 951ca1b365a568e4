package kz.zenraria.app.ui.presentation.auth.otp

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kz.zenraria.app.common.model.Resource
import kz.zenraria.app.common.sharedPreferences.PreferenceRepository
import kz.zenraria.app.domain.repository.AuthRepository
import kz.zenraria.app.domain.repository.BonusCardsRepository
import kz.zenraria.app.ui.presentation.auth.otp.states.RegistrationState

@HiltViewModel
class OtpViewModel @Inject constructor(
    private val prefsRepository: PreferenceRepository,
    private val authRepository: AuthRepository,
    private val bonusCardsRepository: BonusCardsRepository
) : ViewModel() {
    val phone = prefsRepository.phone

    private val _registrationState = mutableStateOf(RegistrationState())
    val registrationState: State<RegistrationState> = _registrationState

    /** A right code signs the client in, then their cards are loaded. */
    fun checkOtp(code: String) {
        viewModelScope.launch {
            authRepository.checkOTP(code, phone).collect { result ->
                when (result) {
                    is Resource.Loading -> _registrationState.value = RegistrationState(isLoading = true)
                    is Resource.Error -> _registrationState.value = RegistrationState(error = result.message)
                    is Resource.Success -> {
                        prefsRepository.saveTokens(result.data)
                        prefsRepository.isRegistered = true
                        loadCards()
                    }
                }
            }
        }
    }

    private suspend fun loadCards() {
        bonusCardsRepository.getCards().collect { result ->
            _registrationState.value = when (result) {
                is Resource.Loading -> RegistrationState(isLoading = true)
                is Resource.Error -> RegistrationState(error = result.message)
                is Resource.Success -> RegistrationState(cards = result.data)
            }
        }
    }
}
