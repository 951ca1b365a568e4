/*
 * Shows a promotions screen with a two-button switch between a paged promotions list and a chances
 * list, both fed by one view model. Each switch tap sets a local flag, which picks the visible
 * tab, and asks the view model to load that tab's data. Each tab draws a loading logo, its list,
 * an empty message or an error from the view model's state. Promotions paging runs during
 * composition: the list's top visible index decides when to fetch the next page or restart from
 * the first page. System back and the toolbar arrow both pop the back stack.
 */
package kz.zenraria.app.ui.presentation.promotions

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBackIos
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import kz.zenraria.app.R
import kz.zenraria.app.ui.commonComponents.BackHandler
import kz.zenraria.app.ui.commonComponents.MagnumLogo
import kz.zenraria.app.ui.commonComponents.MainToolbar
import kz.zenraria.app.ui.commonComponents.NoDataMessage
import kz.zenraria.app.ui.presentation.promotions.components.NoChances
import kz.zenraria.app.ui.presentation.transactions.components.SwitchButton
import kz.zenraria.app.ui.theme.gray
import kz.zenraria.app.ui.theme.grayColorShades
import kz.zenraria.app.ui.theme.loadingColorShades
import kz.zenraria.app.ui.theme.mainCardColors
import kz.zenraria.app.ui.theme.pink
import kz.zenraria.app.ui.theme.textColor
import kz.zenraria.app.ui.theme.typography

@Composable
fun PromotionsScreen(
    navController: NavController,
){
    // hiltViewModel returns the same instance on every recomposition for the current
    // ViewModelStoreOwner, so both tabs and the paging logic share one model and its state.
    val model = hiltViewModel<PromotionsViewModel>()
    // System back does the same as the toolbar's left arrow.
    BackHandler(action = { navController.popBackStack() })

    // True selects the promotions tab, so the screen opens on promotions.
    val isPromos = remember { mutableStateOf(true) }
    // Set once the last item has been on top; kept across recompositions until the reload.
    var loadMore by remember { mutableStateOf(false) }
    // Remembered at screen level and not inside the promotions branch, so the scroll position
    // survives a switch to chances and back; only the promotions LazyColumn uses it.
    val listState = rememberLazyListState()

    Surface(color = MaterialTheme.colors.background) {
        Column() {
            MainToolbar(
                leftIcon = Icons.Filled.ArrowBackIos,
                leftCallback = { navController.popBackStack() },
                title = stringResource(R.string.promo_actions_title),
                rightIcon = null,
                rightCallback = {}
            )
            // The pink rounded border around two equal-weight buttons makes a single segmented
            // switch.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 30.dp)
                    .border(width = 1.dp, color = pink, shape = RoundedCornerShape(10.dp))
            ) {
                // Every tap reloads from the first page with true, even when promotions is already
                // the active tab.
                SwitchButton(
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.promos),
                    isActive = isPromos.value,
                    onClick = {
                        isPromos.value = true
                        model.loadPromotions(true)
                    }
                )
                // Chances have no paging, so this call takes no argument; repeated taps reload
                // them.
                SwitchButton(
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.chances),
                    isActive = !isPromos.value,
                    onClick = {
                        isPromos.value = false
                        model.loadChances()
                    }
                )
            }
            // Only the selected tab's subtree is composed; the other tab's list and overlays are
            // removed until it is selected again.
            if (isPromos.value) {
                Box(modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 24.dp, vertical = 16.dp)
                ) {
                    // Reading value subscribes this block to the state, so every new state from
                    // the model reruns the overlays and the paging checks below.
                    val state = model.promotionsState.value
                    // The overlays below are independent ifs stacked in one Box, so more than one
                    // can draw at once if the state sets several flags.
                    if (state.isLoading) {
                        Column(modifier = Modifier.align(Alignment.Center)) {
                            MagnumLogo(
                                modifier = Modifier.align(Alignment.CenterHorizontally),
                                colors = mainCardColors,
                                isAnimate = true,
                                text = stringResource(R.string.loading),
                                textColor = textColor()
                            )
                        }
                    }
                    // The bottom-aligned logo shows while a further page loads, drawn over the
                    // list that is already shown.
                    if (state.isLoadingMore){
                        Column(modifier = Modifier.align(Alignment.BottomCenter)
                        ) {
                            MagnumLogo(
                                modifier = Modifier.align(Alignment.CenterHorizontally),
                                colors = mainCardColors,
                                isAnimate = true,
                                text = stringResource(R.string.loading),
                                textColor = textColor()
                            )
                        }
                    }
                    // The paging checks sit inside this branch, so an empty list never asks for
                    // more pages or a reload.
                    if (state.promotions.isNotEmpty()) {
                        // Load the next page once the last item is on top, reload from the start after scrolling back
                        loadMore = if (listState.firstVisibleItemIndex == ((state.promotions.size - 1))) {
                            // The check compares against the top visible item, not the bottom one:
                            // with 10 promotions, item 9 must reach the top row before the next
                            // page is requested with false.
                            model.loadPromotions(false)
                            // Marks that the end was reached, so a later return to index 0 can
                            // restart from the first page.
                            true
                        } else loadMore
                        // A one-item list is at its top and its end at once: it must not reload.
                        if(listState.firstVisibleItemIndex == 0 && loadMore && state.promotions.size > 1) {
                            // Cleared before the reload, so the next recomposition at index 0 does
                            // not reload again. For example, with 10 items, reaching 9 sets the
                            // flag and scrolling back to 0 reloads once.
                            loadMore = false
                            model.loadPromotions(true)
                        }
                        // Shares listState with the checks above, so firstVisibleItemIndex there
                        // reflects this list's scroll.
                        LazyColumn(
                            modifier = Modifier.fillMaxSize(),
                            verticalArrangement = Arrangement.spacedBy(16.dp),
                            state = listState,
                        ) {
                            // Adds the promotion items from state to this LazyListScope and passes
                            // navController on to them.
                            promotionItems(state, navController)
                        }
                    }
                    // Uses the state's own flag and not promotions.isEmpty(), so the empty message
                    // appears only when the model sets it.
                    if (state.isEmptyList){
                        Column(
                            modifier = Modifier
                                .align(Alignment.Center)
                        ) {
                            NoDataMessage(
                                modifier = Modifier.align(Alignment.CenterHorizontally),
                                icon = R.drawable.ic_promo
                            )
                        }
                    }
                    // A non-blank error string means failure; the literal "no network" becomes the
                    // localized no-connection text, and any other message is shown as it is.
                    if (state.error.isNotBlank()) {
                        Column(
                            modifier = Modifier.align(Alignment.Center)
                        ) {
                            MagnumLogo(
                                modifier = Modifier.align(Alignment.CenterHorizontally),
                                colors = grayColorShades,
                                isAnimate = false,
                                text = if (state.error == "no network") stringResource(R.string.no_internet_connection) else state.error,
                                textColor = gray
                            )
                        }
                    }
                }
            } else {
                // Unlike promotions, the chances tab has a heading above its content box.
                Column{
                    Text(
                        modifier = Modifier.padding(horizontal = 24.dp),
                        text = stringResource(R.string.my_chances),
                        color = textColor(),
                        style = typography.h2,
                    )
                    Box(modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 16.dp, vertical = 32.dp)
                    ) {
                        // Chances use their own state and a list without a shared listState, so
                        // there is no paging, and the list starts at the top each time the tab is
                        // composed.
                        val state = model.winningState.value
                        // Aligned directly in the Box without a wrapping Column, and drawn with
                        // loadingColorShades instead of mainCardColors.
                        if (state.isLoading) {
                            MagnumLogo(
                                modifier = Modifier.align(Alignment.Center),
                                colors = loadingColorShades,
                                isAnimate = true,
                                text = stringResource(R.string.loading),
                                textColor = textColor()
                            )
                        }
                        if (state.chances.isNotEmpty()) {
                            LazyColumn(
                                modifier = Modifier.fillMaxSize(),
                                verticalArrangement = Arrangement.spacedBy(16.dp)
                            ) {
                                // Adds the chance items from state to this LazyListScope and
                                // passes navController on to them.
                                winningItems(state, navController)
                            }
                        }
                        // Shows the NoChances component in place of the generic NoDataMessage used
                        // for promotions.
                        if (state.isEmptyList){
                            Column(
                                modifier = Modifier
                                    .align(Alignment.Center)
                            ) {
                                NoChances(
                                    modifier = Modifier.align(Alignment.CenterHorizontally)
                                )
                            }
                        }
                        // Maps errors the same way as the promotions tab: "no network" becomes the
                        // localized text, and other messages show as they are.
                        if (state.error.isNotBlank()) {
                            Column(
                                modifier = Modifier.align(Alignment.Center)
                            ) {
                                MagnumLogo(
                                    modifier = Modifier.align(Alignment.CenterHorizontally),
                                    colors = grayColorShades,
                                    isAnimate = false,
                                    text = if (state.error == "no network") stringResource(R.string.no_internet_connection) else state.error,
                                    textColor = gray
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
