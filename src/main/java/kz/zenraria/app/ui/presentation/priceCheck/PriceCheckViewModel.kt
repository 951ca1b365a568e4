/*
 * Keeps three separate Compose states: the single shop, the list of nearest shops and the product
 * price. The private load helper fills each one from a repository Flow. The location path runs
 * GetBaseOne, then getDeviceLocation, then setLocation, which stores the position and sets
 * located. GetShops is ignored until then, while getShopByQr and getProductPrice need no position.
 * Each drop function resets one state, and dropErrors clears loading and errors while keeping the
 * data.
 */
package kz.zenraria.app.ui.presentation.priceCheck

import android.location.Location
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kz.zenraria.app.common.LocationRepository
import kz.zenraria.app.common.model.Geo
import kz.zenraria.app.common.model.Resource
import kz.zenraria.app.domain.model.shops.NearestShopsRequest
import kz.zenraria.app.domain.model.shops.ProductPriceRequest
import kz.zenraria.app.domain.repository.ShopsRepository
import kz.zenraria.app.ui.presentation.priceCheck.states.NearestShopState
import kz.zenraria.app.ui.presentation.priceCheck.states.NearestShopsState
import kz.zenraria.app.ui.presentation.priceCheck.states.ProductsPriceState

/**
 * Finds the shop the client is in (the nearest one to confirm, the nearest ones to choose from, or
 * by its QR code) and a product's price there.
 */
@HiltViewModel
class PriceCheckViewModel @Inject constructor(
    private val locationRepository: LocationRepository,
    private val shopsRepository: ShopsRepository
) : ViewModel() {
    private val _shopState = mutableStateOf(NearestShopState())
    val shopState: State<NearestShopState> = _shopState
    private val _shopsState = mutableStateOf(NearestShopsState())
    val shopsState: State<NearestShopsState> = _shopsState
    private val _priceState = mutableStateOf(ProductsPriceState())
    val priceState: State<ProductsPriceState> = _priceState

    /**
     * Held as Compose state so the screen recomposes when it flips; setLocationDetected can change
     * it without touching located.
     */
    private val locationDetected = mutableStateOf(false)
    val isLocationDetected: Boolean get() = locationDetected.value

    /** Whether the shop has been looked for by the location. */
    var isShopsDetected = false
        private set
    /**
     * Replaced only by setLocation; getNearestShops sends whatever it holds when called.
     */
    var userLocation = Location("")
        private set
    /**
     * The gate for GetShops: set by the first non-null location and never cleared here.
     */
    private var located = false

    fun event(event: PriceCheckEvents) {
        when (event) {
            // Only asks for the position; the shop is looked up by a later GetShops.
            PriceCheckEvents.GetBaseOne -> getDeviceLocation()
            is PriceCheckEvents.GetShops -> if (located) {
                // Set before the request starts, so it stays true even if the lookup fails.
                isShopsDetected = true
                _shopState.load(::NearestShopState) {
                    // The event carries text, parsed here; for example, "43.25" becomes 43.25.
                    shopsRepository.getNearestShop(Geo(event.latitude.toDouble(), event.longitude.toDouble()))
                }
            }
        }
    }

    fun canGetLocation() = locationRepository.isLocationEnabled()

    /**
     * Any exception from getCurrentLocation turns into null, which setLocation ignores, so a
     * failed lookup leaves all state as it was.
     */
    private fun getDeviceLocation() {
        // Without the permission there is no position either.
        viewModelScope.launch { setLocation(runCatching { locationRepository.getCurrentLocation() }.getOrNull()) }
    }

    /** The device's position; without one the shop is found by its QR code only. */
    fun setLocation(location: Location?) {
        // A null position leaves the previous position and both flags untouched.
        location ?: return
        userLocation = location
        located = true
        setLocationDetected(true)
    }

    /**
     * Changes only the flag the screen sees; located, which gates GetShops, stays as it is.
     */
    fun setLocationDetected(value: Boolean) {
        locationDetected.value = value
    }

    /**
     * Adapts the nullable data from load to a list, so Loading and Error give an empty list.
     */
    fun getNearestShops() = _shopsState.load({ loading, shops, error ->
        NearestShopsState(loading, shops ?: emptyList(), error)
    }) {
        // Coordinates go out as text; for example, 43.25 is sent as "43.25".
        shopsRepository.getNearestShops(
            NearestShopsRequest(userLocation.latitude.toString(), userLocation.longitude.toString())
        )
    }

    /**
     * The constructor reference acts as the state builder, with its parameters taking loading,
     * shop and error in that order.
     */
    fun getShopByQr(qr: String) = _shopState.load(::NearestShopState) { shopsRepository.getShopByQr(qr) }

    fun getProductPrice(shopId: Int, barcode: String) = _priceState.load(::ProductsPriceState) {
        shopsRepository.getProductPrice(ProductPriceRequest(shopId, barcode))
    }

    /**
     * Each drop function puts its state back to the defaults: not loading, no data, no error.
     */
    fun dropShopValue() {
        _shopState.value = NearestShopState()
    }

    fun dropShopsValue() {
        _shopsState.value = NearestShopsState()
    }

    fun dropPriceValue() {
        _priceState.value = ProductsPriceState()
    }

    /**
     * Each state keeps only its data; loading falls back to false and error to empty.
     */
    fun dropErrors() {
        _shopState.value = NearestShopState(shop = shopState.value.shop)
        _shopsState.value = NearestShopsState(shops = shopsState.value.shops)
        _priceState.value = ProductsPriceState(productPrice = priceState.value.productPrice)
    }

    /**
     * Each emission replaces the whole state, so Loading and Error both drop the data held before.
     * Earlier calls are not cancelled, so two requests on one state both write to it.
     */
    private fun <T, S> MutableState<S>.load(
        state: (isLoading: Boolean, data: T?, error: String) -> S,
        request: suspend () -> Flow<Resource<T>>
    ) {
        viewModelScope.launch {
            request().collect {
                value = when (it) {
                    Resource.Loading -> state(true, null, "")
                    is Resource.Success -> state(false, it.data, "")
                    is Resource.Error -> state(false, null, it.message)
                }
            }
        }
    }
}

/**
 * The inputs that event accepts; each one maps to one step of finding the shop.
 */
sealed class PriceCheckEvents {
    /** Looks for the device's position, from which the shop is then found. */
    object GetBaseOne : PriceCheckEvents()

    /** Looks for the shop at this position, to be confirmed. */
    class GetShops(val latitude: String, val longitude: String) : PriceCheckEvents()
}
