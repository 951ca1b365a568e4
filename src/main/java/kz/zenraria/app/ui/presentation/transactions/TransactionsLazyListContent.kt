/*
 * Builds the rows of a lazy list of transactions; the class is itself a function on LazyListScope,
 * so an instance can be passed as lazy list content. Each transaction becomes one TransactionItem,
 * whose click passes the captured coroutine scope, navigation controller and bottom sheet state to
 * onTransactionClick.
 */
package kz.zenraria.app.ui.presentation.transactions

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.Divider
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kz.zenraria.app.ui.presentation.transactions.components.TransactionItem
import kz.zenraria.app.ui.presentation.transactions.states.TransactionsState

internal class TransactionsLazyListContent(
    val state: TransactionsState,
    val coroutineScope: CoroutineScope,
    val navController: NavController,
    val bottomSheetScaffoldState: BottomSheetScaffoldState
) : (LazyListScope) -> Unit {

    override fun invoke(lazyColumn: LazyListScope) = lazyColumn.run {
        val transactions = state.transactions

        // The index only decides where dividers go; an empty list emits no rows.
        itemsIndexed(items = transactions) { index, transaction ->
            TransactionItem(
                transaction = transaction,
                onClick = {
                    onTransactionClick(
                        coroutineScope = coroutineScope,
                        transaction = transaction,
                        navController = navController,
                        bottomSheetScaffoldState = bottomSheetScaffoldState
                    )
                }
            )

            // Dividers go only between rows: with three transactions lastIndex is 2, so dividers
            // follow indices 0 and 1 and none follows the last row.
            if (index < state.transactions.lastIndex)
                Divider(
                    modifier = Modifier.padding(top = 8.dp)
                )
        }
    }
}
