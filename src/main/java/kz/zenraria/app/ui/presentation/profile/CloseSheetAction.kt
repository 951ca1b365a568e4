package kz.zenraria.app.ui.presentation.profile

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CloseSheetAction(
    private val keyboardController: SoftwareKeyboardController?,
    private val coroutineScope: CoroutineScope,
    private val isBirthday: MutableState<Boolean>,
    private val bottomSheetScaffoldState: BottomSheetScaffoldState
) : () -> Unit {
    override fun invoke() {
        // The flag is cleared before the toggle. The toggle still expands a collapsed sheet rather
        // than only closing it.
        isBirthday.value = false
        keyboardController?.hide()
        coroutineScope.launch {
            toggleCloseSheet(bottomSheetScaffoldState)
        }
    }
}
