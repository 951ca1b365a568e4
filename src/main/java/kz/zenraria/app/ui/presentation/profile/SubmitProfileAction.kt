/*
 * Builds a Profile from the shared form values and hands it to ProfileViewModel.updateProfile; the
 * birthday comes from a Ref, the other fields from Compose state.
 */
package kz.zenraria.app.ui.presentation.profile

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import kz.zenraria.app.common.ktx.toDate
import kz.zenraria.app.common.ktx.toString
import kz.zenraria.app.domain.model.Profile

class SubmitProfileAction(
    private val birthday: Ref.ObjectRef<String>,
    private val email: MutableState<String>,
    private val name: MutableState<String>,
    private val gender: MutableState<String>,
    private val surname: MutableState<String>,
    private val viewModel: ProfileViewModel
) : () -> Unit {
    override fun invoke() {
        // Parses dd.MM.yyyy and reformats it, so 05.03.1990 gives a string starting 1990-03-05T;
        // if toDate returns null, !! throws.
        val date = birthday.element.toDate("dd.MM.yyyy")!!.toString("yyyy-MM-dd'T'HH:mm:ss'Z'")
        // Values are read when the action runs, so later edits do not change this profile.
        val email = this.email.value
        val name = this.name.value
        val gender = this.gender.value
        val surname = this.surname.value
        val profile = Profile(date, 1, email, name, gender, surname)
        viewModel.updateProfile(profile = profile)
    }
}
