package kz.zenraria.app.ui.presentation.transactions

import android.net.Uri
import androidx.compose.material.BottomSheetScaffoldState
import androidx.navigation.NavController
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kz.zenraria.app.domain.model.transactions.Transaction
import kz.zenraria.app.ui.navigation.Screen

internal class OpenTransactionProductsAction(
    private val coroutineScope: CoroutineScope,
    private val transaction: Transaction,
    private val navController: NavController,
    private val bottomSheetScaffoldState: BottomSheetScaffoldState
) : (Transaction) -> Unit {

    /**
     * Navigates with transaction from the constructor. The transaction passed to invoke is not
     * read.
     */
    override fun invoke(it: Transaction) {
        coroutineScope.launch {
            bottomSheetScaffoldState.bottomSheetState.collapse()
        }

        val transactionJson = Uri.encode(Gson().toJson(transaction))
        val transactionId = transaction.id.toString()
        val transactionActorId = transaction.actorId.toString()
        // The route carries the whole transaction as encoded JSON, then its id and actorId, as
        // path segments in that order.
        navController.navigate(
            Screen.TransactionProductsScreen.route + "/${transactionJson}" + "/${transactionId}" + "/${transactionActorId}"
        )
    }

}
