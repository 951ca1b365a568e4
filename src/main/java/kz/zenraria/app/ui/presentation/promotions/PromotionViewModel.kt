/*
 * Loads one promotion by the id in its saved state and, once the details arrive, runs a countdown
 * to the end of its stop day, ticking each second. The details state follows each repository
 * emission. The counter is a separate state holding eight one-character strings, so the screen can
 * draw each digit apart. Both coroutines run in viewModelScope and stop when the view model is
 * cleared.
 */
package kz.zenraria.app.ui.presentation.promotions

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kz.zenraria.app.common.ktx.toDate
import kz.zenraria.app.common.model.Resource
import kz.zenraria.app.domain.repository.PromotionsRepository
import kz.zenraria.app.ui.presentation.promotions.states.PromotionDetailsState

/** One promotion's details and the countdown to its end. */
@HiltViewModel
class PromotionViewModel @Inject constructor(
    private val promotionsRepository: PromotionsRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    private val _promotionDetailsState = mutableStateOf(PromotionDetailsState())
    val promotionDetailsState: State<PromotionDetailsState> = _promotionDetailsState

    /** The time left as the eight digits of days, hours, minutes and seconds; empty until known. */
    private val _counter = mutableStateOf(emptyList<String>())
    val counter: State<List<String>> = _counter

    init {
        // The id is read as Any and parsed from its text, so it works whether the route stored it
        // as a string or a number.
        val promotionId = savedStateHandle.get<Any>("promotionId").toString().toLong()
        viewModelScope.launch {
            promotionsRepository.getPromotion(promotionId).collect {
                _promotionDetailsState.value = when (it) {
                    is Resource.Loading -> PromotionDetailsState(isLoading = true)
                    is Resource.Success -> {
                        // The countdown starts in the success branch, before the new state is
                        // built, so the counter begins as the details appear.
                        countDown(it.data.stop)
                        PromotionDetailsState(promotionDetails = it.data)
                    }
                    is Resource.Error -> PromotionDetailsState(error = it.message)
                }
            }
        }
    }

    /** Ticks each second until the end of the stop day ("dd.MM.yyyy"); days above 99 show as 99. */
    private fun countDown(stop: String) {
        // One day is added so the count covers the whole stop day; an unparseable stop returns
        // early and leaves the counter empty.
        val end = (stop.toDate("dd.MM.yyyy") ?: return).time + TimeUnit.DAYS.toMillis(1)
        viewModelScope.launch {
            do {
                val left = maxOf(0L, (end - System.currentTimeMillis()) / 1000)
                // Example: 93784 seconds left gives 1 day, 2 h, 3 min and 4 s, so "01020304"
                // becomes the list "0","1","0","2","0","3","0","4"; maxOf keeps a passed end at
                // zero, and the loop writes that all-zero value once before it stops.
                _counter.value = "%02d%02d%02d%02d"
                    .format(minOf(left / 86400, 99), left / 3600 % 24, left / 60 % 60, left % 60)
                    .map { it.toString() }
                delay(1000)
            } while (left > 0)
        }
    }
}
