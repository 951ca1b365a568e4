/*
 * Stores each typed surname and sets surnameRequired when it is empty, otherwise nameRule when
 * isOnlyLetters fails, and otherwise an empty error. Emptiness is tested first.
 */
package kz.zenraria.app.ui.presentation.profile

import androidx.compose.runtime.MutableState
import kz.zenraria.app.common.ktx.isOnlyLetters

class SurnameChangeHandler(
    private val surname: MutableState<String>,
    private val surnameError: MutableState<String>,
    private val surnameRequired: String,
    private val nameRule: String,

    ) : (String) -> Unit {
    override fun invoke(it: String) {
        surname.value = it
        when {
            surname.value.isEmpty() -> surnameError.value = surnameRequired
            !surname.value.isOnlyLetters() -> surnameError.value = nameRule
            else -> surnameError.value = ""
        }
    }
}
