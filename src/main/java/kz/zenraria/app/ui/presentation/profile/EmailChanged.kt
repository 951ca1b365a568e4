/*
 * Text-change handler for the email field that stores each new text in both the UI state and the
 * profile DTO, then sets or clears the error message by email validity.
 */
package kz.zenraria.app.ui.presentation.profile

import androidx.compose.runtime.MutableState
import kz.zenraria.app.common.ktx.isEmailValid
import kz.zenraria.app.data.remote.profile.dto.ProfileDto

class EmailChanged(
    private val email: MutableState<String>,
    private val profile: ProfileDto,
    private val emailError: MutableState<String>,
    private val mailRule: String
) : (String) -> Unit {
    override fun invoke(it: String) {
        email.value = it
        profile.email = it
        if (!email.value.isEmailValid()) {
            emailError.value = mailRule
        } else {
            emailError.value = ""
        }
    }
}
