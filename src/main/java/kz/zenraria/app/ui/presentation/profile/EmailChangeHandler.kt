/*
 * Stores each typed e-mail, then sets the error to mailRule when isEmailValid fails, or to an
 * empty string when it passes.
 */
package kz.zenraria.app.ui.presentation.profile

import androidx.compose.runtime.MutableState
import kz.zenraria.app.common.ktx.isEmailValid

class EmailChangeHandler(
    private val email: MutableState<String>,
    private val emailError: MutableState<String>,
    private val mailRule: String,
) : (String) -> Unit {

    override fun invoke(it: String) {
        email.value = it
        when (email.value.isEmailValid()) {
            false -> emailError.value = mailRule
            true -> emailError.value = ""
        }
    }
}
