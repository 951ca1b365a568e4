/*
 * Small builders that construct the transactions screen's action objects and return most of them
 * as plain () -> Unit values for click handlers. dateFromClick and dateToClick receive the same
 * isStartState and sheet state, so one sheet serves both dates and the flag tells it which date to
 * show.
 */
package kz.zenraria.app.ui.presentation.transactions

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kz.zenraria.app.domain.model.transactions.Transaction
import kz.zenraria.app.ui.presentation.promotions.PopBackStackAction
import kz.zenraria.app.ui.presentation.transactions.states.TransactionsState

internal fun backClick(navController: NavController): () -> Unit = PopBackStackAction(navController)

/**
 * Built once, when the file's top-level values are initialized, and shared by every caller. The
 * builders here instead make a new object on each call.
 */
internal val emptyClick: () -> Unit = TransactionsEmptyAction()

internal fun switchToTransactions(
    coroutineScope: CoroutineScope,
    bottomSheetScaffoldState: BottomSheetScaffoldState,
    isTransactionsState: MutableState<Boolean>
): () -> Unit = ShowTransactionsAction(coroutineScope, bottomSheetScaffoldState, isTransactionsState)

internal fun switchToBurnings(
    coroutineScope: CoroutineScope,
    viewModel: TransactionsViewModel,
    bottomSheetScaffoldState: BottomSheetScaffoldState,
    isTransactionsState: MutableState<Boolean>
): () -> Unit = ShowBurningsAction(coroutineScope, viewModel, bottomSheetScaffoldState, isTransactionsState)

internal fun dateFromClick(
    coroutineScope: CoroutineScope,
    isStartState: MutableState<Boolean>,
    bottomSheetScaffoldState: BottomSheetScaffoldState
): () -> Unit = ShowStartSheetAction(coroutineScope, isStartState, bottomSheetScaffoldState)

/**
 * Builds ShowEndSheetAction, which clears the flag and then toggles the sheet.
 */
internal fun dateToClick(
    coroutineScope: CoroutineScope,
    isStartState: MutableState<Boolean>,
    bottomSheetScaffoldState: BottomSheetScaffoldState
): () -> Unit = ShowEndSheetAction(coroutineScope, isStartState, bottomSheetScaffoldState)

/**
 * Builds the content object and invokes it at once on this scope, so a call to transactionItems
 * adds the items to the list being built.
 */
internal fun LazyListScope.transactionItems(
    state: TransactionsState,
    coroutineScope: CoroutineScope,
    navController: NavController,
    bottomSheetScaffoldState: BottomSheetScaffoldState
) = TransactionsLazyListContent(state, coroutineScope, navController, bottomSheetScaffoldState)(this)

/**
 * Unlike the others, this invokes the action at once with the transaction instead of returning it,
 * so calling it performs the click.
 */
internal fun onTransactionClick(
    coroutineScope: CoroutineScope,
    transaction: Transaction,
    navController: NavController,
    bottomSheetScaffoldState: BottomSheetScaffoldState
) = OpenTransactionProductsAction(coroutineScope, transaction, navController, bottomSheetScaffoldState)(transaction)
