/*
 * Stores the chosen gender at once, then launches a collapse of the bottom sheet in the given
 * scope. The write comes before launch, so it never waits on the sheet's collapse.
 */
package kz.zenraria.app.ui.presentation.profile

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class GenderChangeHandler(
    private val gender: MutableState<String>,
    private val coroutineScope: CoroutineScope,
    private val bottomSheetScaffoldState: BottomSheetScaffoldState,
) : (String) -> Unit {

    override fun invoke(it: String) {
        gender.value = it
        coroutineScope.launch {
            collapseGenderBottomSheet(
                bottomSheetScaffoldState = bottomSheetScaffoldState
            )
        }
    }
}
