/*
 * Runs the same checks as NameChangeHandler on the stored name when the keyboard action fires. An
 * empty name sets nameRequired, and a failing isOnlyLetters sets nameRule. Only a passing name
 * hides the keyboard, if a controller was given; the error is not cleared here.
 */
package kz.zenraria.app.ui.presentation.profile

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.SoftwareKeyboardController
import kz.zenraria.app.common.ktx.isOnlyLetters

@OptIn(ExperimentalComposeUiApi::class)
class NameDoneHandler(
    private val name: MutableState<String>,
    private val nameError: MutableState<String>,
    private val nameRequired: String,
    private val nameRule: String,
    private val keyboardController: SoftwareKeyboardController?

) : (KeyboardActionScope) -> Unit {

    override fun invoke(keyboardActionScope: KeyboardActionScope) {
        when {
            name.value.isEmpty() -> nameError.value = nameRequired
            !name.value.isOnlyLetters() -> nameError.value = nameRule
            else -> keyboardController?.hide()
        }
    }
}
