/*
 * Renders the details of one purchase receipt: a toolbar with back navigation, the purchase total,
 * shop data, any win chances and the list of bought products. The Transaction itself comes from
 * the caller, while the shop address, win chances and product list are read from a
 * TransactionProductsViewModel obtained through Hilt. The products area picks its loading, list,
 * empty and error views from the flags of the view model's products state. Both the system back
 * action and the toolbar arrow pop the navigation back stack.
 */
package kz.zenraria.app.ui.presentation.transactions

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBackIos
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import kz.zenraria.app.R
import kz.zenraria.app.common.ktx.formatWithThousand
import kz.zenraria.app.domain.model.transactions.Transaction
import kz.zenraria.app.ui.commonComponents.BackHandler
import kz.zenraria.app.ui.commonComponents.MagnumLogo
import kz.zenraria.app.ui.commonComponents.MainToolbar
import kz.zenraria.app.ui.commonComponents.NoDataMessage
import kz.zenraria.app.ui.presentation.transactions.components.TransactionData
import kz.zenraria.app.ui.presentation.transactions.components.TransactionProductsItem
import kz.zenraria.app.ui.presentation.transactions.components.WinChanceItem
import kz.zenraria.app.ui.theme.gray
import kz.zenraria.app.ui.theme.grayColorShades
import kz.zenraria.app.ui.theme.lightGray
import kz.zenraria.app.ui.theme.loadingColorShades
import kz.zenraria.app.ui.theme.textColor
import kz.zenraria.app.ui.theme.typography

@Composable
fun TransactionProductsScreen(
    navController: NavController,
    transaction: Transaction
) {
    // Hilt supplies the view model scoped to the current navigation destination, so it survives
    // recompositions of this screen; the screen only reads properties from it.
    val model = hiltViewModel<TransactionProductsViewModel>()

    // Routes the system back action to the same pop the toolbar arrow performs, so both leave this
    // screen the same way.
    BackHandler {
        navController.popBackStack()
    }

    Surface(color = MaterialTheme.colors.background) {
        Column(modifier = Modifier.fillMaxSize()) {
            // Positional arguments: the back icon, its click handler and the title, then null and
            // a no-op lambda for the two trailing parameters.
            MainToolbar(Icons.Filled.ArrowBackIos,
                { navController.popBackStack() }, stringResource(R.string.receipt_details),
                null, {})

            // Only this inner column scrolls, so the toolbar stays fixed while the receipt content
            // can grow past the screen height.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, end = 24.dp, top = 30.dp, bottom = 16.dp)
                    .verticalScroll(rememberScrollState())
            ) {
                // Joins the localized label, the thousands-grouped amount and the currency symbol,
                // separated by single spaces.
                Text(
                    text = stringResource(R.string.purchase_sum) + " ${transaction.checkAmount.formatWithThousand()} ${
                        stringResource(R.string.tenge_symbol)
                    }",
                    style = typography.h2, color = textColor()
                )

                TransactionData(transaction, model.shopAddress)

                // When the chance list is empty, the block below is left out entirely, its header
                // included.
                val winningState = model.winningState.value

                if (winningState.chances.isNotEmpty()) {
                    Column(modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp)) {
                        Text(
                            text = stringResource(R.string.win_chance),
                            color = textColor(),
                            style = typography.h4
                        )

                        winningState.chances.forEach { chance -> WinChanceItem(chance = chance) }

                    }
                }

                Box(modifier = Modifier
                    .fillMaxSize()
                    .align(Alignment.CenterHorizontally)) {

                    // The four checks below are independent ifs rather than an else chain. If the
                    // state sets more than one flag, such as isLoading together with a non-blank
                    // error, both views are drawn centered on top of each other inside this Box.
                    val state = model.productsState.value

                    if (state.isLoading)
                        Column(modifier = Modifier.align(Alignment.Center)) {
                            MagnumLogo(
                                modifier = Modifier.align(Alignment.CenterHorizontally),
                                colors = loadingColorShades,
                                isAnimate = true,
                                text = stringResource(R.string.loading),
                                textColor = textColor()
                            )
                        }

                    if (state.products.isNotEmpty())
                        Column(modifier = Modifier.fillMaxSize()) {
                            Divider(
                                modifier = Modifier.padding(horizontal = 0.dp, vertical = 16.dp),
                                color = lightGray, thickness = 1.dp, startIndent = 0.dp
                            )

                            Text(
                                text = stringResource(R.string.receipt_content),
                                color = textColor(),
                                style = typography.h5
                            )

                            // Adds one row per product in list order. Because this is a plain
                            // Column inside a scrolling parent, every row is composed at once,
                            // unlike a lazy list.
                            state.products.forEach { item ->
                                TransactionProductsItem(item)
                            }
                        }

                    if (state.isEmptyList)
                        Column(modifier = Modifier.align(Alignment.Center)) {
                            NoDataMessage(
                                modifier = Modifier.align(Alignment.CenterHorizontally),
                                icon = R.drawable.ic_transactions
                            )
                        }

                    // A blank error string means there is no error. The exact text "no network" is
                    // replaced by the localized no-connection message, and any other error text is
                    // shown verbatim in gray beside a non-animated logo.
                    if (state.error.isNotBlank())
                        Column(modifier = Modifier.align(Alignment.Center)) {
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
