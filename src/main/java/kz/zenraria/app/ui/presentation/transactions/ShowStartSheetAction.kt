/*
 * Marks the start content as shown and toggles the bottom sheet, expanding it when collapsed and
 * collapsing it otherwise.
 */
package kz.zenraria.app.ui.presentation.transactions

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ShowStartSheetAction(
    private val coroutineScope: CoroutineScope,
    private val isStartState: MutableState<Boolean>,
    private val bottomSheetScaffoldState: BottomSheetScaffoldState
) : () -> Unit {

    override fun invoke() {
        // The flag is set to true on every call, even when this call ends up collapsing the sheet.
        isStartState.value = true

        // Toggles the bottom sheet between expanded and collapsed
        coroutineScope.launch {
            if (bottomSheetScaffoldState.bottomSheetState.isCollapsed) bottomSheetScaffoldState.bottomSheetState.expand()
            else bottomSheetScaffoldState.bottomSheetState.collapse()
        }
    }

}
