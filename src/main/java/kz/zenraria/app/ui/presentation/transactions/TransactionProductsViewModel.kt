/*
 * Loads three things for one receipt as soon as it is created: its products, its win chances and
 * the address of the shop whose id matches actorId. Each load runs in its own viewModelScope
 * coroutine and writes only its own state. They can therefore finish in any order, and a failure
 * in one leaves the others untouched.
 */
package kz.zenraria.app.ui.presentation.transactions

import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kz.zenraria.app.common.model.Resource
import kz.zenraria.app.domain.repository.PromoChancesRepository
import kz.zenraria.app.domain.repository.ShopsRepository
import kz.zenraria.app.domain.repository.TransactionsRepository
import kz.zenraria.app.ui.presentation.transactions.states.ProductsState
import kz.zenraria.app.ui.presentation.transactions.states.WinningState

/** A receipt's products, the win chances it earned and the address of its shop (the actor). */
@HiltViewModel
class TransactionProductsViewModel @Inject constructor(
    private val transactionsRepository: TransactionsRepository,
    private val promoChancesRepository: PromoChancesRepository,
    private val shopsRepository: ShopsRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * transactionId is required. It is read as Any and turned into text, so a missing value
     * becomes "null" and toLong throws, as it does for any non-numeric text.
     */
    private val transactionId = savedStateHandle.get<Any>("transactionId").toString().toLong()
    /**
     * actorId is optional. A missing or non-numeric value gives null, no shop id matches null, and
     * shopAddress stays empty.
     */
    private val actorId = savedStateHandle.get<Any>("actorId").toString().toLongOrNull()

    /**
     * Compose state with a private setter, so only the shops lookup below changes it.
     */
    var shopAddress by mutableStateOf("")
        private set
    private val _winningState = mutableStateOf(WinningState())
    val winningState: State<WinningState> = _winningState
    private val _productsState = mutableStateOf(ProductsState())
    val productsState: State<ProductsState> = _productsState

    init {
        viewModelScope.launch {
            transactionsRepository.getProducts(transactionId).collect {
                _productsState.value = when (it) {
                    is Resource.Loading -> ProductsState(isLoading = true)
                    is Resource.Success -> ProductsState(products = it.data, isEmptyList = it.data.isEmpty())
                    is Resource.Error -> ProductsState(error = it.message)
                }
            }
        }
        viewModelScope.launch {
            promoChancesRepository.getPromoChances(transactionId, null).collect {
                _winningState.value = when (it) {
                    is Resource.Loading -> WinningState(isLoading = true)
                    is Resource.Success -> WinningState(chances = it.data, isEmptyList = it.data.isEmpty())
                    is Resource.Error -> WinningState(error = it.message)
                }
            }
        }
        // All shops are fetched and searched by id. Loading and Error are ignored, so the address
        // stays empty on failure. For example, with actorId 7 and shops with ids 3 and 7, the
        // address of shop 7 is shown. A null address becomes empty through orEmpty.
        viewModelScope.launch {
            shopsRepository.getShops().collect { shops ->
                if (shops is Resource.Success) shopAddress = shops.data.find { it.id.toLong() == actorId }?.address.orEmpty()
            }
        }
    }
}
