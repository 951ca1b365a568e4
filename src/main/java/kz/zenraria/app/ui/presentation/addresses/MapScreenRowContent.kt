/*
 * Draws the pink header row of the map screen: a switcher icon, the nearest city's name and a down
 * arrow. The switcher flips the caller-owned showShops state, and the icon is chosen from that
 * same state. The city name and the arrow both open or close the bottom sheet by launching suspend
 * calls in the caller's coroutine scope. Before opening the sheet, they also clear isShowShop. All
 * state here is held by the caller, so this class only reads and writes it.
 */
package kz.zenraria.app.ui.presentation.addresses

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kz.zenraria.app.R
import kz.zenraria.app.ui.theme.pink
import kz.zenraria.app.ui.theme.typography
import kz.zenraria.app.ui.theme.white

/**
 * BottomSheetScaffoldState and its expand and collapse calls are marked experimental in Compose
 * Material, so the opt-in is required.
 */
@OptIn(ExperimentalMaterialApi::class)
class MapScreenRowContent(
    val showShops: MutableState<Boolean>,
    val viewModel: MapViewModel,
    val coroutineScope: CoroutineScope,
    val isShowShop: MutableState<Boolean>,
    val bottomSheetScaffoldState: BottomSheetScaffoldState
) : @Composable() () -> Unit {
    @Composable
    override fun invoke() {
        Row(
            Modifier
                .fillMaxWidth()
                .background(
                    color = pink,
                )
                .padding(horizontal = 16.dp, vertical = 16.dp),
            Arrangement.Start,
            Alignment.Top,
        ) {
            // ic_map_on is shown while showShops is true, and ic_shops_list otherwise, so the
            // image always matches the current toggle value.
            Icon(
                painter = if (showShops.value) painterResource(R.drawable.ic_map_on) else painterResource(R.drawable.ic_shops_list),
                contentDescription = "switcher",
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .clickable {
                        // Writing the caller's MutableState triggers recomposition of this icon
                        // and of anything else on the screen that reads showShops.
                        showShops.value = !showShops.value
                    },
                tint = white
            )
            // A weighted spacer takes all leftover width, which pushes the city name and arrow to
            // the end of the row.
            Spacer(modifier = Modifier.weight(1f))
            // The label shows the name held by nearestCity when the row composes.
            Text(
                text = viewModel.nearestCity.value.name,
                modifier = Modifier
                    .padding(end = 24.dp)
                    .align(Alignment.CenterVertically)
                    .clickable {
                        // expand and collapse suspend until the sheet animation ends, so they must
                        // run in a coroutine and not directly in the click callback.
                        coroutineScope.launch {
                            // Only a collapsed sheet is expanded, and any other sheet state leads
                            // to collapse, so repeated taps alternate open and closed.
                            if (bottomSheetScaffoldState.bottomSheetState.isCollapsed) {
                                // Set before expanding so the sheet opens on the city picker, not
                                // the shop card. Collapsing leaves the flag as it is.
                                isShowShop.value = false
                                bottomSheetScaffoldState.bottomSheetState.expand()
                            } else {
                                bottomSheetScaffoldState.bottomSheetState.collapse()
                            }
                        }
                    },
                color = white,
                style = typography.h2,
            )
            // The arrow repeats the city name's toggle logic so that tapping either one behaves
            // the same, and a change to one must be made to both.
            Icon(
                imageVector = Icons.Filled.KeyboardArrowDown,
                contentDescription = "lister",
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .clickable {
                        coroutineScope.launch {
                            if (bottomSheetScaffoldState.bottomSheetState.isCollapsed) {
                                // Same ordering as for the city name: clear the flag first, then
                                // expand.
                                isShowShop.value = false
                                bottomSheetScaffoldState.bottomSheetState.expand()
                            } else {
                                bottomSheetScaffoldState.bottomSheetState.collapse()
                            }
                        }
                    },
                tint = white,
            )
        }
    }
}
