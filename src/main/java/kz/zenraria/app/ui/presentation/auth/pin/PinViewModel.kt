package kz.zenraria.app.ui.presentation.auth.pin

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kz.zenraria.app.R
import kz.zenraria.app.common.sharedPreferences.PreferenceRepository

private const val PIN_LENGTH = 4

/**
 * Checks the typed PIN against the saved one; with none saved, a new PIN is typed twice and saved.
 * pinMessage is R.string.ok once the PIN is right.
 */
@HiltViewModel
class PinViewModel @Inject constructor(
    private val prefsRepository: PreferenceRepository
) : ViewModel() {
    val savedPin = prefsRepository.pin
    private var firstPin = ""
    private val startMessage = if (savedPin.isEmpty()) R.string.create_pin else R.string.enter_pin

    private val _pinMessage = mutableStateOf(startMessage)
    val pinMessage: State<Int> = _pinMessage

    fun isValidPin(pin: String) {
        _pinMessage.value = when {
            pin.length < PIN_LENGTH -> if (firstPin.isEmpty()) startMessage else R.string.repeat_pin
            savedPin.isNotEmpty() -> if (pin == savedPin) R.string.ok else R.string.wrong_pin_repeat
            firstPin.isEmpty() -> R.string.repeat_pin1.also { firstPin = pin }
            pin == firstPin -> R.string.ok.also { prefsRepository.pin = pin }
            else -> R.string.wrong_pin_repeat.also { firstPin = "" }
        }
    }

    /** Forgot PIN: ends the session and starts the app again from its first screen. */
    fun clearData(context: Context) {
        prefsRepository.clearSession()
        context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
            context.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }
    }
}
