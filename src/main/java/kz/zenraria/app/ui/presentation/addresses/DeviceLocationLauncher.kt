/*
 * Animates the map camera to the device's current location at zoom 15 when invoked, working as a
 * no-argument callback.
 */
package kz.zenraria.app.ui.presentation.addresses

import android.location.Location
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.MapView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kz.zenraria.app.common.ktx.toLatLng

class DeviceLocationLauncher(
    private val coroutineScope: CoroutineScope, private val mapView: MapView,
    private val deviceLocation: MutableStateFlow<Location>
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch {
            // The location is read inside the map-ready callback, so the camera goes to whatever
            // value the flow holds then, not the value at invoke time.
            mapView.getMapAsync { googleMap ->
                googleMap.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        deviceLocation.value.toLatLng(),
                        15f
                    )
                )
            }
        }
    }
}
