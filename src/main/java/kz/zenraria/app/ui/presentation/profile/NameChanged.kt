/*
 * Text-change handler for the first-name field that writes the new text into both the UI state and
 * the profile. It then sets one error message: required for empty text, the letters rule
 * otherwise, or cleared when the name is valid.
 */
package kz.zenraria.app.ui.presentation.profile

import androidx.compose.runtime.MutableState
import kz.zenraria.app.common.ktx.isOnlyLetters
import kz.zenraria.app.data.remote.profile.dto.ProfileDto

class NameChanged(
    private val name: MutableState<String?>,
    private val profile: ProfileDto,
    private val nameError: MutableState<String>,
    private val nameRequired: String,
    private val nameRule: String
) : (String) -> Unit {
    override fun invoke(it: String) {
        name.value = it
        profile.firstName = it

        name.value?.also { name ->
            when {
                // Emptiness is tested first, so an empty field always gets nameRequired whatever
                // isOnlyLetters returns.
                name.isEmpty() -> nameError.value = nameRequired
                !name.isOnlyLetters() -> nameError.value = nameRule
                else -> nameError.value = ""
            }
        }
    }
}
