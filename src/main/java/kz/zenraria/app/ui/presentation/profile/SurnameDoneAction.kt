/*
 * Keyboard action for the surname field that validates the current text. It either sets an error
 * message or, on success, hides the keyboard and stores the surname in the profile.
 */
package kz.zenraria.app.ui.presentation.profile

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import kz.zenraria.app.common.ktx.isOnlyLetters
import kz.zenraria.app.data.remote.profile.dto.ProfileDto

class SurnameDoneAction(
    private val surname: MutableState<String?>,
    private val surnameError: MutableState<String>,
    private val surnameRequired: String,
    private val nameRule: String,
    private val keyboardController: SoftwareKeyboardController?,
    private val profile: ProfileDto
) : (KeyboardActionScope) -> Unit {
    override fun invoke(actionScope: KeyboardActionScope) {
        // A null surname skips every branch, so no error is set and nothing is saved.
        surname.value?.let { value ->
            when {
                value.isEmpty() -> {
                    surnameError.value = surnameRequired
                }
                // Non-empty text that fails the letters check gets the shared name rule message.
                !value.isOnlyLetters() -> {
                    surnameError.value = nameRule
                }
                else -> {
                    keyboardController?.hide()
                    // Mutates the passed ProfileDto directly, and nothing here sends it anywhere.
                    profile.lastName = surname.value
                }
            }
        }
    }
}
