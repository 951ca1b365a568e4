/*
 * Robolectric Compose tests of the transactions list, its receipt screen and the burn schedule,
 * using SignedInStandIn's repositories. One TransactionsViewModel for card id 1 serves the tests
 * that call openScreen, which supplies it through a ViewModels store owner. loaded waits, idling
 * the main looper, until neither a first load nor a load-more is running, and returns that state.
 * The expected ids, bonuses, counts (10, then 12) and dates relative to today come from the data
 * the backend serves.
 */
package kz.zenraria.app.ui.presentation.transactions

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavHostController
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.Gson
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.map
import kz.zenraria.app.OpensRoute
import kz.zenraria.app.ViewModels
import kz.zenraria.app.common.model.Resource
import kz.zenraria.app.domain.model.transactions.Transaction
import kz.zenraria.app.domain.model.transactions.TransactionRequest
import kz.zenraria.app.domain.repository.TransactionsRepository
import kz.zenraria.app.ui.navigation.Screen
import kz.zenraria.app.ui.theme.MagnumClubTheme
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
class TransactionsTest {
    @get:Rule
    val rule = createComposeRule()
    private val standIn = SignedInStandIn()
    /**
     * The day.month.year pattern the view model's period fields use; the tests write and compare
     * dates in it.
     */
    private val dotted = DateTimeFormatter.ofPattern("dd.MM.yyyy")
    /**
     * cardId goes in as a String.
     */
    private val model = TransactionsViewModel(standIn.transactions, SavedStateHandle(mapOf("cardId" to "1")))

    @After
    fun stop() = standIn.stop()

    /**
     * Both flags must be off, so a call made after a load request returns the state only once that
     * load has finished.
     */
    private fun loaded() = standIn.await({ model.transactionsState.value }) { !it.isLoading && !it.isLoadingMore }

    private fun openScreen() = rule.setContent {
        CompositionLocalProvider(LocalViewModelStoreOwner provides ViewModels(model)) {
            // The controller built straight from the context has no graph and these tests never
            // navigate; 12345 is the balance, asserted below as "12 345".
            MagnumClubTheme { TransactionsScreen(NavHostController(LocalContext.current), 12345) }
        }
    }

    @Test
    fun showsTheBalanceAndTheLastMonthsTransactions() {
        openScreen()
        // The default period starts one month before today.
        assertEquals(LocalDate.now().minusMonths(1).format(dotted), model.dateFrom.value)
        val first = loaded().transactions.first()
        assertEquals(10, loaded().transactions.size)
        assertEquals(listOf(1000L, 101L, 26L, 0L), listOf(first.id, first.actorId, first.accruedBonuses, first.withdrawalBonuses))
        // The newest transaction is dated yesterday, with its date and time held as separate
        // strings.
        assertEquals(LocalDate.now().minusDays(1).toString() to "18:42", first.date to first.time)
        rule.onNodeWithText("12 345").assertExists()
        rule.onNodeWithText("Покупка на 2620 ₸").assertExists()
    }

    @Test
    fun opensTheReceiptOfATransactionWhoseFieldsHoldRouteCharacters() {
        // Delegation keeps the other calls and rewrites every transaction's type to one holding /,
        // % and ?, characters with a meaning in a route.
        val typed = object : TransactionsRepository by standIn.transactions {
            override suspend fun getTransactions(request: TransactionRequest) = standIn.transactions.getTransactions(request)
                .map { if (it is Resource.Success) Resource.Success(it.data.copy(content = it.data.content.map { t -> t.copy(type = "sale/50%?") })) else it }
        }
        var opened: String? = null
        rule.setContent {
            // The route carries the transaction, and opened gets the value of its transaction
            // argument.
            OpensRoute("transactions", TransactionsViewModel(typed, SavedStateHandle(mapOf("cardId" to "1"))),
                Screen.TransactionProductsScreen.route + "/{transaction}/{transactionId}/{actorId}", "transaction", { opened = it }) {
                TransactionsScreen(it, 12345)
            }
        }
        rule.waitUntil(5_000) { rule.onAllNodesWithText("Покупка на 2620 ₸").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Покупка на 2620 ₸").performClick()
        // Parsing that value back with Gson and finding the full type shows the JSON came through
        // the route whole.
        rule.runOnIdle { assertEquals("sale/50%?", Gson().fromJson(opened, Transaction::class.java).type) }
    }

    @Test
    fun showsAReceiptWithItsShopChancesAndProducts() {
        val transaction = loaded().transactions.first()
        // The ids come from the first loaded transaction; actorId is passed as a String while
        // transactionId stays a Long.
        val receipt = TransactionProductsViewModel(
            standIn.transactions, standIn.promoChances, standIn.shops,
            SavedStateHandle(mapOf("transactionId" to transaction.id, "actorId" to transaction.actorId.toString()))
        )
        rule.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides ViewModels(receipt)) {
                MagnumClubTheme { TransactionProductsScreen(NavHostController(LocalContext.current), transaction) }
            }
        }
        // The screen's texts come from products, promo chances and the shop address, so all three
        // must have loaded before checking.
        standIn.await({ receipt }) { it.productsState.value.products.isNotEmpty() && it.winningState.value.chances.isNotEmpty() && it.shopAddress.isNotEmpty() }
        listOf("Сумма покупки 2 620 ₸", "пр. Абая, 44", "18:42", "+ 26", "Летний розыгрыш", "+2", "Молоко 2,5%", "2 шт.", "1 040", "1.5 кг.")
            .forEach { rule.onNodeWithText(it).assertExists() }
    }

    @Test
    fun pagesAndFiltersByThePeriod() {
        openScreen()
        loaded()
        // false asks for the next page: the list grows from 10 to 12.
        model.loadTransactions(false)
        val all = loaded().transactions
        assertEquals(12, all.size)
        // The fourth item is a burn, carried in the same list with a negative withdrawal of -150.
        assertEquals("burn" to -150L, all[3].type to all[3].withdrawalBonuses)
        // A further load-more leaves the count at 12, so paging stops after the last page.
        model.loadTransactions(false)
        assertEquals(12, loaded().transactions.size)

        // Changing both ends of the period reloads the list; 50 to 40 days back holds only
        // transaction 1012.
        model.updateDateFrom(LocalDate.now().minusDays(50).format(dotted))
        model.updateDateTo(LocalDate.now().minusDays(40).format(dotted))
        assertEquals(listOf(1012L), loaded().transactions.map { it.id })
        // A period about a year back holds nothing, so the state reports isEmptyList with no items
        // and the screen shows its empty text.
        model.updateDateFrom(LocalDate.now().minusYears(1).format(dotted))
        model.updateDateTo(LocalDate.now().minusMonths(11).format(dotted))
        assertTrue(loaded().let { it.isEmptyList && it.transactions.isEmpty() })
        rule.onNodeWithText("Операций пока нет").assertExists()
    }

    @Test
    fun showsTheBurnSchedule() {
        openScreen()
        rule.onNodeWithText("Сгорание").performClick()
        val state = standIn.await({ model.burningsState.value }) { it.burnings.isNotEmpty() }
        // Burns fall 12, 40 and 75 days ahead, in that order, in the dotted format.
        assertEquals(listOf(12L, 40L, 75L).map { LocalDate.now().plusDays(it).format(dotted) }, state.burnings.map { it.burningDate })
        rule.onNodeWithText(state.burnings[0].burningDate).assertExists()
        rule.onNodeWithText("120").assertExists()
    }
}
