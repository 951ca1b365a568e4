/*
 * Returns to the transactions view by collapsing the bottom sheet in the given scope and setting
 * the shared transactions flag to true, without loading any data.
 */
package kz.zenraria.app.ui.presentation.transactions

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ShowTransactionsAction(
    private val coroutineScope: CoroutineScope,
    private val bottomSheetScaffoldState: BottomSheetScaffoldState,
    private val isTransactionsState: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        coroutineScope.launch {
            bottomSheetScaffoldState.bottomSheetState.collapse()
        }

        // The collapse is not awaited, so the flag changes at once.
        isTransactionsState.value = true
    }

}
