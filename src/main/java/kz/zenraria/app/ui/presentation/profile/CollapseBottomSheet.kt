/*
 * Collapses the scaffold's bottom sheet; being suspend, it must run inside a coroutine.
 */
package kz.zenraria.app.ui.presentation.profile

import androidx.compose.material.BottomSheetScaffoldState

suspend fun collapseBottomSheet(bottomSheetScaffoldState: BottomSheetScaffoldState) {
    bottomSheetScaffoldState.bottomSheetState.collapse()
}
