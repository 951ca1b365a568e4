/*
 * Acts as a no-argument callback in two steps: the shop flag is written at once, then a coroutine
 * is launched in the supplied scope to move the sheet.
 */
package kz.zenraria.app.ui.presentation.addresses

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Hides the shop card and expands or collapses the bottom sheet.
internal class SheetToggleAltAction(
    private val coroutineScope: CoroutineScope,
    private val isShowShop: MutableState<Boolean>,
    private val bottomSheetScaffoldState: BottomSheetScaffoldState
) : Function0<Unit> {
    override fun invoke() {
        isShowShop.value = false
        coroutineScope.launch {
            // isCollapsed is read when the coroutine runs, not when invoke is called; any other
            // state, expanded included, leads to collapse.
            if (bottomSheetScaffoldState.bottomSheetState.isCollapsed) {
                bottomSheetScaffoldState.bottomSheetState.expand()
            } else {
                bottomSheetScaffoldState.bottomSheetState.collapse()
            }
        }
    }
}
