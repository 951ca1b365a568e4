/*
 * Both calls suspend while the sheet animates, so the caller's coroutine resumes only once the
 * sheet has settled.
 */
package kz.zenraria.app.ui.presentation.profile

import androidx.compose.material.BottomSheetScaffoldState

/**
 * Expands a collapsed sheet and collapses it otherwise; must run in a coroutine.
 */
internal suspend fun toggleBirthdaySheet(
    state: BottomSheetScaffoldState
) {
    if (state.bottomSheetState.isCollapsed) {
        state.bottomSheetState.expand()
    } else {
        state.bottomSheetState.collapse()
    }
}
