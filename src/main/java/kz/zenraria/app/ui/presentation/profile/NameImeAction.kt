/*
 * Keyboard-action handler for the first-name field that revalidates the current name when the IME
 * action fires. It shows the required or letters-only message, or, when the name is valid, hides
 * the keyboard and copies it into the profile.
 */
package kz.zenraria.app.ui.presentation.profile

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import kz.zenraria.app.common.ktx.isOnlyLetters
import kz.zenraria.app.data.remote.profile.dto.ProfileDto

class NameImeAction(
    private val name: MutableState<String?>,
    private val nameError: MutableState<String>,
    private val nameRequired: String,
    private val nameRule: String,
    private val keyboardController: SoftwareKeyboardController?,
    private val profile: ProfileDto
) : (KeyboardActionScope) -> Unit {
    override fun invoke(keyboardScope: KeyboardActionScope) {
        // A null name skips every branch, so neither the error, the keyboard nor the profile
        // changes.
        name.value?.also {
            when {
                it.isEmpty() -> nameError.value = nameRequired
                !it.isOnlyLetters() -> nameError.value = nameRule
                else -> {
                    keyboardController?.hide()
                    profile.firstName = name.value
                }
            }
        }
    }
}
