/*
 * Handles the keyboard action for the e-mail field by checking the stored value rather than new
 * input. An invalid address sets mailRule as the error and leaves the keyboard open; a valid one
 * hides the keyboard, if a controller was given.
 */
package kz.zenraria.app.ui.presentation.profile

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.SoftwareKeyboardController
import kz.zenraria.app.common.ktx.isEmailValid

@OptIn(ExperimentalComposeUiApi::class)
class EmailDoneHandler(
    private val email: MutableState<String>,
    private val emailError: MutableState<String>,
    private val mailRule: String,
    private val keyboardController: SoftwareKeyboardController?
) : (KeyboardActionScope) -> Unit {

    override fun invoke(keyboardActionScope: KeyboardActionScope) {
        when {
            !email.value.isEmailValid() -> emailError.value = mailRule
            else -> keyboardController?.hide()
        }
    }
}
