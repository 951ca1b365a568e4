package kz.zenraria.app.ui.presentation.auth.cardCreation

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kz.zenraria.app.common.model.Resource
import kz.zenraria.app.domain.model.BonusCard
import kz.zenraria.app.domain.repository.BonusCardsRepository
import kz.zenraria.app.ui.presentation.auth.cardCreation.states.CardState

@HiltViewModel
class CardCreationViewModel @Inject constructor(
    private val cardsRepository: BonusCardsRepository
) : ViewModel() {
    private val _cardState = mutableStateOf(CardState())
    val cardState: State<CardState> = _cardState

    fun bindCard(cardNumber: String) = collect { cardsRepository.bindCard(cardNumber) }

    fun createNewCard() = collect { cardsRepository.createCard() }

    fun clearCardCreateState() {
        _cardState.value = CardState()
    }

    private fun collect(request: suspend () -> Flow<Resource<BonusCard>>) {
        viewModelScope.launch {
            request().collect { result ->
                _cardState.value = when (result) {
                    is Resource.Loading -> CardState(isLoading = true)
                    is Resource.Error -> CardState(error = result.message)
                    is Resource.Success -> CardState(card = result.data)
                }
            }
        }
    }
}
