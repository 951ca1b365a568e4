/*
 * Wraps collapsing the bottom sheet as a plain no-argument callback.
 */
package kz.zenraria.app.ui.presentation.addresses

import androidx.compose.material.BottomSheetScaffoldState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CollapseSheetAction (
    private val coroutineScope: CoroutineScope,
    private val bottomSheetScaffoldState: BottomSheetScaffoldState
) : () -> Unit {
    override fun invoke() {
        // Collapse suspends, so it runs in a launched coroutine, and invoke returns before the
        // sheet finishes closing.
        coroutineScope.launch {
            bottomSheetScaffoldState.bottomSheetState.collapse()
        }
    }
}
