/*
 * This toggle suspends, so callers run it in a coroutine, as OpenGenderSheetAction does; expand
 * and collapse return once the sheet's animation ends.
 */
package kz.zenraria.app.ui.presentation.profile

import androidx.compose.material.BottomSheetScaffoldState

internal suspend fun toggleGenderSheet(
    state: BottomSheetScaffoldState
) {
    // Same flip as toggleBirthdaySheet: collapsed expands, any other state collapses.
    if (state.bottomSheetState.isCollapsed) {
        state.bottomSheetState.expand()
    } else {
        state.bottomSheetState.collapse()
    }
}
