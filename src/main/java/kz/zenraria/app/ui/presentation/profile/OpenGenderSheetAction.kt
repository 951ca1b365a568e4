/*
 * The gender counterpart of OpenBirthdaySheetAction, sharing the same isBirthday flag and sheet
 * state, so whichever action ran last decides what the sheet shows.
 */
package kz.zenraria.app.ui.presentation.profile

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OpenGenderSheetAction(
    private val keyboardController: SoftwareKeyboardController?,
    private val coroutineScope: CoroutineScope,
    private val isBirthday: MutableState<Boolean>,
    private val bottomSheetScaffoldState: BottomSheetScaffoldState
) : () -> Unit {
    override fun invoke() {
        // The flag is cleared before the toggle, so the sheet shows the gender choice. Like the
        // birthday toggle, it collapses a sheet that is already open.
        isBirthday.value = false
        keyboardController?.hide()
        // toggleGenderSheet suspends while the sheet animates, so it runs in the given scope and
        // invoke returns at once.
        coroutineScope.launch {
            toggleGenderSheet(bottomSheetScaffoldState)
        }
    }
}
