/*
 * Flips the bottom sheet: a collapsed sheet is expanded, and any other state collapses it.
 */
package kz.zenraria.app.ui.presentation.priceCheck

import androidx.compose.material.BottomSheetScaffoldState

suspend fun toggleBottomSheet(bottomSheetScaffoldState: BottomSheetScaffoldState) {
    // These are suspend calls, so callers need a coroutine scope.
    if (bottomSheetScaffoldState.bottomSheetState.isCollapsed) {
        bottomSheetScaffoldState.bottomSheetState.expand()
    } else {
        bottomSheetScaffoldState.bottomSheetState.collapse()
    }
}
