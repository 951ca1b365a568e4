/*
 * Stores a non-null picked position as the view model's initial city and hides the shops; null
 * input changes nothing.
 */
package kz.zenraria.app.ui.presentation.addresses

import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.model.LatLng

class InitialCityHandler(
    private val viewModel: MapViewModel, private val showShops: MutableState<Boolean>,
) : (LatLng?) -> Unit {
    override fun invoke(latLng: LatLng?) {
        latLng?.let {
            viewModel.initialCity.value = latLng
            showShops.value = false
        }
    }
}
