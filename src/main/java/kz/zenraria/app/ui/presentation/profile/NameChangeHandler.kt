/*
 * Stores each typed name and picks one error: nameRequired when empty, nameRule when isOnlyLetters
 * fails, otherwise an empty string. Emptiness is tested first, so "" gives nameRequired.
 */
package kz.zenraria.app.ui.presentation.profile

import androidx.compose.runtime.MutableState
import kz.zenraria.app.common.ktx.isOnlyLetters

class NameChangeHandler(
    private val name: MutableState<String>,
    private val nameError: MutableState<String>,
    private val nameRequired: String,
    private val nameRule: String,

    ) : (String) -> Unit {
    override fun invoke(it: String) {
        name.value = it
        when {
            name.value.isEmpty() -> nameError.value = nameRequired
            !name.value.isOnlyLetters() -> nameError.value = nameRule
            else -> nameError.value = ""
        }
    }
}
