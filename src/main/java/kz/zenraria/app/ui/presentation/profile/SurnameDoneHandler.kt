/*
 * Checks the stored surname when the keyboard action fires and ignores the action scope. An empty
 * surname sets surnameRequired, and a failing isOnlyLetters sets nameRule. A passing surname hides
 * the keyboard if a controller was given, and any earlier error stays as it was.
 */
package kz.zenraria.app.ui.presentation.profile

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.SoftwareKeyboardController
import kz.zenraria.app.common.ktx.isOnlyLetters

@OptIn(ExperimentalComposeUiApi::class)
class SurnameDoneHandler(
    private val surname: MutableState<String>,
    private val surnameError: MutableState<String>,
    private val surnameRequired: String,
    private val nameRule: String,
    private val keyboardController: SoftwareKeyboardController?

) : (KeyboardActionScope) -> Unit {

    override fun invoke(keyboardActionScope: KeyboardActionScope) {
        when {
            surname.value.isEmpty() -> surnameError.value = surnameRequired
            !surname.value.isOnlyLetters() -> surnameError.value = nameRule
            else -> keyboardController?.hide()
        }
    }
}
