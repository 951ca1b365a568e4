/*
 * Toggles a bottom sheet, expanding it when collapsed and otherwise collapsing it, suspending
 * while that state change runs.
 */
package kz.zenraria.app.ui.presentation.priceCheck

import androidx.compose.material.BottomSheetScaffoldState

suspend fun expandOrCollapseBottomSheet(bottomSheetScaffoldState: BottomSheetScaffoldState) {
    if (bottomSheetScaffoldState.bottomSheetState.isCollapsed) bottomSheetScaffoldState.bottomSheetState.expand()
    else bottomSheetScaffoldState.bottomSheetState.collapse()
}
