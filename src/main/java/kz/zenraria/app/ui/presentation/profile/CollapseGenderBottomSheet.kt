/*
 * Collapses the given scaffold's bottom sheet, the same call collapseBottomSheet makes; it needs a
 * coroutine.
 */
package kz.zenraria.app.ui.presentation.profile

import androidx.compose.material.BottomSheetScaffoldState

suspend fun collapseGenderBottomSheet(bottomSheetScaffoldState: BottomSheetScaffoldState) {
    bottomSheetScaffoldState.bottomSheetState.collapse()
}
