/*
 * A click handler object, usable wherever a () -> Unit is expected, that shows the birthday picker
 * in the bottom sheet; the isBirthday flag it sets is shared with the gender action and decides
 * the sheet's content.
 */
package kz.zenraria.app.ui.presentation.profile

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OpenBirthdaySheetAction(
    private val keyboardController: SoftwareKeyboardController?,
    private val coroutineScope: CoroutineScope,
    private val isBirthday: MutableState<Boolean>,
    private val bottomSheetScaffoldState: BottomSheetScaffoldState
) : () -> Unit {
    override fun invoke() {
        // The flag is set before the sheet moves, so the sheet shows birthday content.
        isBirthday.value = true
        // The keyboard is hidden so it doesn't cover the sheet.
        keyboardController?.hide()
        // invoke returns at once; the sheet moves later in the given scope.
        coroutineScope.launch {
            toggleBirthdaySheet(bottomSheetScaffoldState)
        }
    }
}
