/*
 * Keeps the settings switches in step with PreferenceRepository: each update writes the Compose
 * state and the stored preference together, so the screen and the next start agree. PIN setup is a
 * two-entry exchange driven through pinMessage and firstPin. Blocking the main card goes through
 * ProfileRepository, with its progress and outcome in cardUpdateResult and cardUpdateError.
 */
package kz.zenraria.app.ui.presentation.settings

import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kz.zenraria.app.R
import kz.zenraria.app.common.model.Resource
import kz.zenraria.app.common.sharedPreferences.PreferenceRepository
import kz.zenraria.app.domain.repository.ProfileRepository

private const val PIN_LENGTH = 4

/** Sign-in by fingerprint and PIN, the PIN itself, the language, and blocking the main card. */
@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val prefsRepository: PreferenceRepository,
    private val profileRepository: ProfileRepository
) : ViewModel() {
    /**
     * Changed only through updateLocale, which writes the preference too.
     */
    var localeState by mutableStateOf(prefsRepository.locale)
        private set
    var biometricState by mutableStateOf(prefsRepository.useFingerprint)
    var authState by mutableStateOf(prefsRepository.usePin)

    /** The card the main screen shows; its block switch is on while the card is blocked. */
    val mainCard = prefsRepository.mainCard
    /**
     * With no main card this starts false, and blockCard then returns at once.
     */
    var cardBlockedState by mutableStateOf(mainCard?.isActive == false)
        private set
    private val _cardUpdateResult = mutableStateOf<Int?>(null)
    val cardUpdateResult: State<Int?> = _cardUpdateResult
    private val _cardUpdateError = mutableStateOf("")
    val cardUpdateError: State<String> = _cardUpdateError

    /** What the PIN dialog says next; repeat_pin1 and wrong_pin_repeat clear the entry, ok closes it. */
    private val _pinMessage = mutableStateOf(R.string.settings_pin_enter)
    val pinMessage: State<Int> = _pinMessage
    /**
     * The first complete entry, kept until the second one is compared; empty means none yet.
     */
    private var firstPin = ""

    fun updateBiometricState(state: Boolean) {
        biometricState = state
        prefsRepository.useFingerprint = state
    }

    fun updatePinState(state: Boolean) {
        authState = state
        prefsRepository.usePin = state
        // Turning the PIN off turns fingerprint sign-in off as well, so this path never leaves
        // fingerprint on without a PIN.
        if (!state) updateBiometricState(false)
    }

    /**
     * Resets the exchange so the next entry counts as the first one.
     */
    fun pinInitValues() {
        firstPin = ""
        _pinMessage.value = R.string.settings_pin_enter
    }

    /** Takes the digits typed so far: a full PIN is asked once more, and saved when both agree. */
    fun isValidPin(pin: String) {
        // Example: "12" shows settings_pin_enter, "1234" is kept and asks for a repeat, then
        // "1235" drops it with wrong_pin_repeat, while a second "1234" stores the PIN and turns
        // PIN sign-in on.
        _pinMessage.value = when {
            pin.length < PIN_LENGTH -> if (firstPin.isEmpty()) R.string.settings_pin_enter else R.string.settings_pin_repeat
            firstPin.isEmpty() -> R.string.repeat_pin1.also { firstPin = pin }
            firstPin != pin -> R.string.wrong_pin_repeat.also { firstPin = "" }
            else -> R.string.ok.also {
                prefsRepository.pin = pin
                updatePinState(true)
            }
        }
    }

    fun updateLocale(locale: String) {
        localeState = locale
        prefsRepository.locale = locale
    }

    fun blockCard(isBlocked: Boolean) {
        val card = mainCard ?: return
        viewModelScope.launch {
            val request = if (isBlocked) profileRepository.blockCard(card.id) else profileRepository.unblockCard(card.id)
            request.collect {
                when (it) {
                    is Resource.Loading -> {
                        // Each attempt first clears the last error and shows the loading text.
                        _cardUpdateError.value = ""
                        _cardUpdateResult.value = R.string.loading
                    }
                    is Resource.Success -> {
                        cardBlockedState = isBlocked
                        // The stored card is a copy with the new isActive, so the switch starts in
                        // the right place next time.
                        prefsRepository.mainCard = card.copy(isActive = !isBlocked)
                        _cardUpdateResult.value = if (isBlocked) R.string.card_is_blocked else R.string.card_is_unblocked
                    }
                    is Resource.Error -> {
                        // A failure clears the result, so only the error is shown.
                        _cardUpdateResult.value = null
                        _cardUpdateError.value = it.message
                    }
                }
            }
        }
    }
}
