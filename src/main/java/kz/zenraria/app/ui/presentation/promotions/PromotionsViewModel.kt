/*
 * Holds two separate lists for the promotions screen. The paged promotions load from the first
 * page as soon as the view model is made. The client's promo chances load only when loadChances is
 * called. Paging keeps page, totalPages and the running job between calls, so the list end can ask
 * for more as often as it likes while at most one request runs.
 */
package kz.zenraria.app.ui.presentation.promotions

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kz.zenraria.app.common.model.Resource
import kz.zenraria.app.domain.model.promos.PromotionRequest
import kz.zenraria.app.domain.repository.PromoChancesRepository
import kz.zenraria.app.domain.repository.PromotionsRepository
import kz.zenraria.app.ui.presentation.promotions.states.PromotionsState
import kz.zenraria.app.ui.presentation.transactions.states.WinningState

private const val PAGE_SIZE = 10

/** The running promotions, paged and loaded from the start, and the client's win chances. */
@HiltViewModel
class PromotionsViewModel @Inject constructor(
    private val promotionsRepository: PromotionsRepository,
    private val promoChancesRepository: PromoChancesRepository
) : ViewModel() {
    private val _promotionsState = mutableStateOf(PromotionsState())
    val promotionsState: State<PromotionsState> = _promotionsState
    private val _winningState = mutableStateOf(WinningState())
    val winningState: State<WinningState> = _winningState

    /**
     * page is the last page that loaded and totalPages what the server last reported; both move
     * only on success, so a page that failed is asked for again with the same number.
     */
    private var page = 0
    private var totalPages = 0
    private var promotionsJob: Job? = null

    init {
        loadPromotions(true)
    }

    /** true loads the first page again; false the next one, unless one is on its way or all are in. */
    fun loadPromotions(isNew: Boolean) {
        // Before the first success totalPages is 0, so a next-page call returns here; with
        // totalPages 3 and page 2, 2 + 1 >= 3 returns too.
        if (!isNew && (promotionsJob?.isActive == true || page + 1 >= totalPages)) return
        // A new first-page load cancels a page still on its way, so its late items can't join the
        // fresh list.
        promotionsJob?.cancel()
        val next = if (isNew) 0 else page + 1
        // The items shown at call time; every emission builds on this copy, so a failed page
        // leaves the earlier pages in place.
        val loaded = if (isNew) emptyList() else _promotionsState.value.promotions
        promotionsJob = viewModelScope.launch {
            promotionsRepository.getPromotions(PromotionRequest(next, PAGE_SIZE)).collect {
                _promotionsState.value = when (it) {
                    is Resource.Loading -> PromotionsState(isLoading = isNew, isLoadingMore = !isNew, promotions = loaded)
                    is Resource.Success -> {
                        page = next
                        totalPages = it.data.totalPages
                        PromotionsState(promotions = loaded + it.data.content, isEmptyList = isNew && it.data.content.isEmpty())
                    }
                    is Resource.Error -> PromotionsState(promotions = loaded, error = it.message)
                }
            }
        }
    }

    fun loadChances() {
        viewModelScope.launch {
            promoChancesRepository.getClientPromoChances().collect {
                _winningState.value = when (it) {
                    is Resource.Loading -> WinningState(isLoading = true)
                    is Resource.Success -> WinningState(chances = it.data, isEmptyList = it.data.isEmpty())
                    is Resource.Error -> WinningState(error = it.message)
                }
            }
        }
    }
}
