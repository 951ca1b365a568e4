/*
 * Takes a picked birthday string, formats it, and stores it in shared Compose state.
 */
package kz.zenraria.app.ui.presentation.profile

import androidx.compose.runtime.MutableState
import kz.zenraria.app.common.ktx.toFullDate

class BirthdayPicked(
    private val birthday: MutableState<String>,
    private val months: Array<String>
) : (String) -> Unit {
    override fun invoke(input: String) {
        // Overwrites any earlier value; the month names are passed through to toFullDate.
        birthday.value = input.toFullDate(months)
    }
}
