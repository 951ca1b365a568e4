/*
 * Applies a birthday picked from a bottom sheet. It always launches a collapse of the sheet. For a
 * non-null value, it then stores the value in both the displayed state and the shared check
 * reference, and sets or clears the error text based on isEnoughYears.
 */
package kz.zenraria.app.ui.presentation.profile

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kz.zenraria.app.common.ktx.isEnoughYears

class BirthdayChangeHandler(
    private val coroutineScope: CoroutineScope,
    private val bottomSheetScaffoldState: BottomSheetScaffoldState,
    private val birthday: MutableState<String>,
    private val birthdayToCheck: Ref.ObjectRef<String>,
    private val birthdayError: MutableState<String>,
    private val birthdayRule: String
) : (String?) -> Unit {
    override fun invoke(value: String?) {
        coroutineScope.launch {
            collapseBottomSheet(bottomSheetScaffoldState)
        }
        // A null value only collapses the sheet, so the birthday, the check reference and the
        // error all keep their old values.
        value?.let {
            birthday.value = it
            birthdayToCheck.element = it
            when (birthdayToCheck.element.isEnoughYears()) {
                false -> birthdayError.value = birthdayRule
                true -> birthdayError.value = ""
            }
        }
    }
}
