/*
 * Keeps a date range as dd.MM.yyyy strings and pages through the card's transactions for that
 * range, ten per request, appending each page to the list already shown. Changing either date
 * restarts at page 0. Asking for more uses page and totalPages from the last successful response,
 * and transactionsJob keeps at most one page request running.
 */
package kz.zenraria.app.ui.presentation.transactions

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kz.zenraria.app.common.ktx.toString
import kz.zenraria.app.common.model.Resource
import kz.zenraria.app.domain.model.transactions.TransactionRequest
import kz.zenraria.app.domain.repository.TransactionsRepository
import kz.zenraria.app.ui.presentation.transactions.states.BurningsState
import kz.zenraria.app.ui.presentation.transactions.states.TransactionsState

private const val DATE_PATTERN = "dd.MM.yyyy"
private const val PAGE_SIZE = 10
private const val BURNINGS_COUNT = 5

/** The card's transactions over a period (the last month at first), paged, and its burnings. */
@HiltViewModel
class TransactionsViewModel @Inject constructor(
    private val transactionsRepository: TransactionsRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    // The route's cardId is "null" when the main card was unknown.
    private val cardId = savedStateHandle.get<Any>("cardId").toString().toLongOrNull() ?: 0L

    /**
     * Calendar subtracts one month from the current time and moves the day back when the earlier
     * month is shorter.
     */
    private val _dateFrom =
        mutableStateOf(Calendar.getInstance().apply { add(Calendar.MONTH, -1) }.time.toString(DATE_PATTERN))
    val dateFrom: State<String> = _dateFrom
    private val _dateTo = mutableStateOf(Date().toString(DATE_PATTERN))
    val dateTo: State<String> = _dateTo

    private val _transactionsState = mutableStateOf(TransactionsState())
    val transactionsState: State<TransactionsState> = _transactionsState
    private val _burningsState = mutableStateOf(BurningsState())
    val burningsState: State<BurningsState> = _burningsState

    private var page = 0
    private var totalPages = 0
    /**
     * page is the last page received and totalPages is the count from that response. Both stay 0
     * until the first success.
     */
    private var transactionsJob: Job? = null

    init {
        loadTransactions(true)
    }

    /**
     * Both setters replace a date and reload from page 0, and loadTransactions cancels the old
     * request.
     */
    fun updateDateFrom(date: String) {
        _dateFrom.value = date
        loadTransactions(true)
    }

    fun updateDateTo(date: String) {
        _dateTo.value = date
        loadTransactions(true)
    }

    /** true loads the period's first page; false the next one, unless one is on its way or all are in. */
    fun loadTransactions(isNew: Boolean) {
        // For example, with page 2 and totalPages 3, page + 1 is 3, which is not below 3, so the
        // call returns. Before the first success totalPages is 0, so every next-page call returns.
        if (!isNew && (transactionsJob?.isActive == true || page + 1 >= totalPages)) return
        // A fresh load cancels a request that is still running, so a page from the old range
        // cannot arrive after the new one.
        transactionsJob?.cancel()
        val next = if (isNew) 0 else page + 1
        // The list so far is captured here, so every emission builds on this snapshot rather than
        // on the state it replaced.
        val loaded = if (isNew) emptyList() else _transactionsState.value.transactions
        val request = TransactionRequest(cardId, dateFrom.value, dateTo.value, next, PAGE_SIZE)
        transactionsJob = viewModelScope.launch {
            transactionsRepository.getTransactions(request).collect {
                _transactionsState.value = when (it) {
                    is Resource.Loading -> TransactionsState(isLoading = isNew, isLoadingMore = !isNew, transactions = loaded)
                    is Resource.Success -> {
                        // Only Success moves page forward, so after an Error the next call asks
                        // for the same page again.
                        page = next
                        totalPages = it.data.totalPages
                        // isEmptyList is set only when the first page is empty. An empty later
                        // page adds nothing.
                        TransactionsState(transactions = loaded + it.data.content, isEmptyList = isNew && it.data.content.isEmpty())
                    }
                    is Resource.Error -> TransactionsState(transactions = loaded, error = it.message)
                }
            }
        }
    }

    fun loadBurnings() {
        viewModelScope.launch {
            transactionsRepository.getBurnings(cardId, BURNINGS_COUNT).collect {
                _burningsState.value = when (it) {
                    is Resource.Loading -> BurningsState(isLoading = true)
                    is Resource.Success -> BurningsState(burnings = it.data, isEmptyList = it.data.isEmpty())
                    is Resource.Error -> BurningsState(error = it.message)
                }
            }
        }
    }
}
