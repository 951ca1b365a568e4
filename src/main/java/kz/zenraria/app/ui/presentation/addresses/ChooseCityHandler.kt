/*
 * Handles a chosen city by writing it to the view model's nearest-city state at once, then, in a
 * coroutine, collapsing the bottom sheet and afterwards animating the map to the city.
 */
package kz.zenraria.app.ui.presentation.addresses

import androidx.compose.material.BottomSheetScaffoldState
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.MapView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kz.zenraria.app.domain.model.City

class ChooseCityHandler(
    private val viewModel: MapViewModel,
    private val coroutineScope: CoroutineScope,
    private val bottomSheetScaffoldState: BottomSheetScaffoldState,
    private val mapView: MapView
) : (City) -> Unit {
    override fun invoke(newLocation: City) {
        viewModel.nearestCity.value = newLocation
        coroutineScope.launch {
            bottomSheetScaffoldState.bottomSheetState.collapse()
            // Because collapse suspends, the camera moves only after the sheet settles; a city
            // with null geo skips the move.
            if (newLocation.geo != null) {
                mapView.getMapAsync { map ->
                    map.animateCamera(CameraUpdateFactory.newLatLngZoom(newLocation.geo, 15.0f))
                }
            }
        }
    }
}
