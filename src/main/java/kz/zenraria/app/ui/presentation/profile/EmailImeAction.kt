/*
 * Keyboard-action handler for the email field that checks the current text when the IME action
 * fires. An invalid email shows the rule message, while a valid one hides the keyboard and copies
 * the text into the profile.
 */
package kz.zenraria.app.ui.presentation.profile

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import kz.zenraria.app.common.ktx.isEmailValid
import kz.zenraria.app.data.remote.profile.dto.ProfileDto

class EmailImeAction(
    private val email: MutableState<String>,
    private val emailError: MutableState<String>,
    private val mailRule: String,
    private val keyboardController: SoftwareKeyboardController?,
    private val profile: ProfileDto
) : (KeyboardActionScope) -> Unit {
    override fun invoke(keyboardScope: KeyboardActionScope) {
        // Reads the field state rather than the profile, so it checks whatever the field currently
        // shows.
        if (!email.value.isEmailValid()) {
            emailError.value = mailRule
        } else {
            keyboardController?.hide()
            profile.email = email.value
        }
    }
}
