/*
 * Switches to the burnings view by collapsing the bottom sheet in a launched coroutine, setting
 * the shared transactions flag to false and asking the view model to load burnings.
 */
package kz.zenraria.app.ui.presentation.transactions

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ShowBurningsAction(
    private val coroutineScope: CoroutineScope,
    private val viewModel: TransactionsViewModel,
    private val bottomSheetScaffoldState: BottomSheetScaffoldState,
    private val isTransactionsState: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        coroutineScope.launch {
            bottomSheetScaffoldState.bottomSheetState.collapse()
        }

        // The collapse is not awaited, so this runs at once.
        isTransactionsState.value = false
        viewModel.loadBurnings()
    }

}
