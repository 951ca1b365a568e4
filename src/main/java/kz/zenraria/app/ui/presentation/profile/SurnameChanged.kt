/*
 * Text-change handler for the surname field that stores the text in the state and in the profile's
 * lastName. It then sets surnameRequired for empty text, nameRule for text with non-letters, or
 * clears the error.
 */
package kz.zenraria.app.ui.presentation.profile

import androidx.compose.runtime.MutableState
import kz.zenraria.app.common.ktx.isOnlyLetters
import kz.zenraria.app.data.remote.profile.dto.ProfileDto

class SurnameChanged(
    private val surname: MutableState<String?>,
    private val profile: ProfileDto,
    private val surnameError: MutableState<String>,
    private val surnameRequired: String,
    private val nameRule: String
) : (String) -> Unit {
    override fun invoke(it: String) {
        surname.value = it
        profile.lastName = it

        surname.value?.also { name ->
            when {
                // Emptiness is checked first, so it takes priority over the letters rule.
                name.isEmpty() -> surnameError.value = surnameRequired
                !name.isOnlyLetters() -> surnameError.value = nameRule
                else -> surnameError.value = ""
            }
        }
    }
}
