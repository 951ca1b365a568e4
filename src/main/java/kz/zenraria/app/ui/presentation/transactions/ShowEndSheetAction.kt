/*
 * A function object used as a () -> Unit click handler. It shares isStartState and the bottom
 * sheet with ShowStartSheetAction. The flag is written at once, and the expand or collapse runs in
 * a coroutine because both suspend while the sheet animates.
 */
package kz.zenraria.app.ui.presentation.transactions

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ShowEndSheetAction(
    private val coroutineScope: CoroutineScope,
    private val isStartState: MutableState<Boolean>,
    private val bottomSheetScaffoldState: BottomSheetScaffoldState
) : () -> Unit {

    /**
     * Same toggle as ShowStartSheetAction but clearing the flag, so the sheet edits dateTo. If the
     * sheet was expanded, this call collapses it.
     */
    override fun invoke() {
        // The flag is set before the coroutine launches, so the sheet already shows the end date
        // as it opens.
        isStartState.value = false

        // Toggles the bottom sheet between expanded and collapsed
        coroutineScope.launch {
            if (bottomSheetScaffoldState.bottomSheetState.isCollapsed) bottomSheetScaffoldState.bottomSheetState.expand()
            else bottomSheetScaffoldState.bottomSheetState.collapse()
        }
    }

}
