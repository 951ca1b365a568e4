/*
 * Draws a loyalty screen in Compose: a toolbar, a two-tab switch, the bonus balance, and below
 * them either a date-filtered, paged transaction list or the burn terms with a burn schedule. The
 * one shared flag isTransactionsState picks the tab, sets which switch button looks active, and is
 * passed to both switch handlers. All list data comes from the view model's transactionsState and
 * burningsState, read through .value each time the body runs. When the last loaded transaction is
 * visible, the screen asks the view model for another page.
 */
package kz.zenraria.app.ui.presentation.transactions

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBackIos
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kz.zenraria.app.R
import kz.zenraria.app.common.ktx.formatWithThousand
import kz.zenraria.app.ui.commonComponents.MagnumLogo
import kz.zenraria.app.ui.commonComponents.MainToolbar
import kz.zenraria.app.ui.commonComponents.NoDataMessage
import kz.zenraria.app.ui.presentation.transactions.components.BurningItem
import kz.zenraria.app.ui.presentation.transactions.components.DateButton
import kz.zenraria.app.ui.presentation.transactions.components.NoTransactions
import kz.zenraria.app.ui.presentation.transactions.components.SwitchButton
import kz.zenraria.app.ui.theme.gray
import kz.zenraria.app.ui.theme.grayColorShades
import kz.zenraria.app.ui.theme.loadingColorShades
import kz.zenraria.app.ui.theme.mainCardColors
import kz.zenraria.app.ui.theme.pink
import kz.zenraria.app.ui.theme.textColor
import kz.zenraria.app.ui.theme.typography

/**
 * Holds everything the screen needs as constructor values, so callers build one instance and then
 * call it. isNewRequest is a plain Ref.BooleanRef, not Compose state, so changing its element does
 * not by itself cause recomposition. bonuses is a fixed Long, so a new balance needs a new
 * instance.
 */
class TransactionsScreenContent(
    private val navController: NavController,
    private val isTransactionsState: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val bottomSheetScaffoldState: BottomSheetScaffoldState,
    private val viewModel: TransactionsViewModel,
    private val bonuses: Long,
    private val isStartState: MutableState<Boolean>,
    private val listState: LazyListState,
    private val isNewRequest: Ref.BooleanRef
) {
    /**
     * The operator form lets an instance be called like a composable function, e.g.
     * TransactionsScreenContent(...)() inside another composable.
     */
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // The back handler is built from navController. The fourth argument is passed as null
            // and the last one as emptyClick.
            MainToolbar(
                Icons.Filled.ArrowBackIos,
                backClick(navController),
                stringResource(R.string.transactions_title),
                null,
                emptyClick
            )
            // Both buttons in this bordered row use weight 1f, so each takes half the width inside
            // the 24.dp side padding.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 30.dp, start = 24.dp, end = 24.dp)
                    .border(1.dp, pink, RoundedCornerShape(10.dp))
            ) {
                // isActive here and on the next button come from the same boolean with opposite
                // signs, so exactly one of the two tabs is shown as active.
                SwitchButton(
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.transaction),
                    isActive = isTransactionsState.value,
                    onClick = switchToTransactions(
                        coroutineScope,
                        bottomSheetScaffoldState,
                        isTransactionsState
                    )
                )
                // Unlike the transactions handler, this handler also receives viewModel, along
                // with the same scope, sheet state and tab flag.
                SwitchButton(
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.burning),
                    isActive = !isTransactionsState.value,
                    onClick = switchToBurnings(
                        coroutineScope,
                        viewModel,
                        bottomSheetScaffoldState,
                        isTransactionsState
                    )
                )
            }
            Row(
                modifier = Modifier
                    .padding(24.dp)
            ) {
                Text(
                    text = stringResource(R.string.my_bonuses),
                    style = typography.h2,
                    modifier = Modifier
                        .weight(1f),
                    color = textColor()
                )
                // The balance is formatted with formatWithThousand from the constructor value and
                // is not re-read from the view model.
                Text(
                    text = bonuses.formatWithThousand(),
                    style = typography.h2,
                    color = textColor()
                )
            }
            // True shows the transactions tab. False falls to the else branch with the burn terms
            // and schedule.
            if (isTransactionsState.value)
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 24.dp)
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        // The from and to buttons show the view model's current date strings. Both
                        // click handlers get the same isStartState and bottom sheet state.
                        DateButton(
                            modifier = Modifier.weight(1f),
                            textDate = viewModel.dateFrom.value,
                            onClick = dateFromClick(
                                coroutineScope,
                                isStartState,
                                bottomSheetScaffoldState
                            )
                        )
                        DateButton(
                            modifier = Modifier.weight(1f),
                            textDate = viewModel.dateTo.value,
                            onClick = dateToClick(
                                coroutineScope,
                                isStartState,
                                bottomSheetScaffoldState
                            )
                        )
                    }
                    // The checks inside this Box are separate ifs, not else-if, so more than one
                    // of them can draw at once. For example, the loading-more logo and the list
                    // can appear together, stacked in the Box in the order written.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .align(Alignment.CenterHorizontally)
                    ) {
                        // The state is read once per composition, so all the checks below see the
                        // same snapshot.
                        val state = viewModel.transactionsState.value
                        // The first-page load shows an animated logo centred in the Box.
                        if (state.isLoading) {
                            Column(
                                modifier = Modifier.align(
                                    Alignment.Center
                                )
                            ) {
                                MagnumLogo(
                                    text = stringResource(R.string.loading),
                                    textColor = textColor(),
                                    isAnimate = true,
                                    modifier = Modifier.align(Alignment.CenterHorizontally),
                                    colors = mainCardColors
                                )
                            }
                        }
                        // A page being appended shows a non-animated logo pinned to the bottom
                        // centre, with loadingColorShades instead of mainCardColors.
                        if (state.isLoadingMore)
                            Column(modifier = Modifier.align(Alignment.BottomCenter)) {
                                MagnumLogo(
                                    text = stringResource(R.string.loading),
                                    textColor = textColor(),
                                    isAnimate = false,
                                    modifier = Modifier.align(Alignment.CenterHorizontally),
                                    colors = loadingColorShades
                                )
                            }
                        // The paging check and the list run only when at least one transaction is
                        // loaded, so an empty state never starts a page request.
                        if (state.transactions.isNotEmpty()) {
                            // Request the next page once the last loaded item is visible
                            if (listState.layoutInfo.visibleItemsInfo.lastIndex + listState.firstVisibleItemIndex == state.transactions.lastIndex)
                                // visibleItemsInfo.lastIndex is the visible count minus one.
                                // Adding firstVisibleItemIndex gives the index of the last visible
                                // row. For example, with row 12 first and 8 rows visible, 7 + 12 =
                                // 19, which matches lastIndex of a 20-item list. The call sits in
                                // the composable body, so it runs on each composition while the
                                // equality holds, using the layout info from the last layout pass.
                                viewModel.loadTransactions(false)
                            // The list must use the same listState the paging check above reads,
                            // or the check would measure a different scroll position.
                            LazyColumn(
                                modifier = Modifier
                                    .padding(vertical = 16.dp)
                                    .fillMaxSize(),
                                verticalArrangement = Arrangement.spacedBy(
                                    8.dp
                                ),
                                state = listState
                            ) {
                                // The whole state object is passed along with navigation and sheet
                                // state, so the item builder sees the full transaction list.
                                transactionItems(
                                    state,
                                    coroutineScope,
                                    navController,
                                    bottomSheetScaffoldState
                                )
                            }
                        }
                        // The flag isEmptyList is checked separately from
                        // transactions.isNotEmpty(). isNew is read from isNewRequest.element when
                        // this runs.
                        if (state.isEmptyList)
                            Column(
                                modifier = Modifier.align(
                                    Alignment.Center
                                )
                            ) {
                                NoTransactions(
                                    modifier = Modifier.align(Alignment.CenterHorizontally),
                                    isNew = isNewRequest.element
                                )
                            }
                        // Any non-blank error shows a gray logo centred over the Box.
                        if (state.error.isNotBlank()) {
                            Column(
                                modifier = Modifier.align(
                                    Alignment.Center
                                )
                            ) {
                                // Only the exact string "no network" is swapped for the localized
                                // no-internet text. Any other error string is shown as it is.
                                MagnumLogo(
                                    text = if (state.error == "no network") stringResource(R.string.no_internet_connection) else state.error,
                                    textColor = gray,
                                    isAnimate = false,
                                    modifier = Modifier.align(Alignment.CenterHorizontally),
                                    colors = grayColorShades
                                )
                            }
                        }
                    }
                }
            else {
                // This tab scrolls with verticalScroll and a plain Column instead of a lazy list.
                // Every burning row is composed at once, and this tab never requests further
                // pages.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 24.dp)
                        .verticalScroll(rememberScrollState())
                ) {
                    // The four term paragraphs come straight from string resources in gray body
                    // text, with no data from the view model.
                    Text(
                        text = stringResource(R.string.burning_term),
                        color = gray,
                        style = typography.body1
                    )
                    Text(
                        text = stringResource(R.string.burning_term_second),
                        color = gray,
                        style = typography.body1
                    )
                    Text(
                        text = stringResource(R.string.burning_term_third),
                        color = gray,
                        style = typography.body1
                    )
                    Text(
                        text = stringResource(R.string.burning_term_fourth),
                        color = gray,
                        style = typography.body1
                    )
                    // The 24.dp top padding separates the schedule heading from the term text
                    // above it.
                    Text(
                        text = stringResource(R.string.burn_schedule),
                        style = typography.h2,
                        modifier = Modifier
                            .padding(top = 24.dp),
                        color = textColor()
                    )
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .align(Alignment.CenterHorizontally)
                    ) {
                        // burningsState is read the same way as transactionsState, but this branch
                        // has no isLoadingMore handling and no paging check.
                        val state = viewModel.burningsState.value
                        // The first load shows the same centred, animated logo as the transactions
                        // tab.
                        if (state.isLoading) {
                            Column(
                                modifier = Modifier.align(
                                    Alignment.Center
                                )
                            ) {
                                MagnumLogo(
                                    text = stringResource(R.string.loading),
                                    textColor = textColor(),
                                    isAnimate = true,
                                    modifier = Modifier.align(Alignment.CenterHorizontally),
                                    colors = mainCardColors
                                )
                            }
                        }
                        if (state.burnings.isNotEmpty()) {
                            // For burnings [a, b, c] with distinct values, a and b get a divider
                            // and c does not.
                            Column(
                                modifier = Modifier.padding(vertical = 16.dp)
                            ) {
                                // showDivider is false for the last element and for any element
                                // that compares equal to it through !=.
                                state.burnings.forEach { item ->
                                    BurningItem(
                                        burning = item,
                                        showDivider = state.burnings[state.burnings.lastIndex] != item
                                    )
                                }
                            }
                        }
                        // The empty schedule shows the generic NoDataMessage with the burning
                        // icon, not NoTransactions.
                        if (state.isEmptyList)
                            Column(
                                modifier = Modifier.align(
                                    Alignment.Center
                                )
                            ) {
                                NoDataMessage(
                                    icon = R.drawable.ic_burning,
                                    modifier = Modifier.align(Alignment.CenterHorizontally)
                                )
                            }
                        // Errors are handled like the transactions tab: a non-blank message draws
                        // a centred gray logo.
                        if (state.error.isNotBlank()) {
                            Column(
                                modifier = Modifier.align(
                                    Alignment.Center
                                )
                            ) {
                                // As in the other tab, only "no network" maps to the localized
                                // text, and other errors are shown as they are.
                                MagnumLogo(
                                    text = if (state.error == "no network") stringResource(R.string.no_internet_connection) else state.error,
                                    textColor = gray,
                                    isAnimate = false,
                                    modifier = Modifier.align(Alignment.CenterHorizontally),
                                    colors = grayColorShades
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
