/*
 * When invoked, requests the map through getMapAsync and, once it is ready, animates the camera
 * one zoom level farther out.
 */
package kz.zenraria.app.ui.presentation.addresses

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.MapView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ZoomOutLauncher(
    private val coroutineScope: CoroutineScope,
    private val mapView: MapView
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch {
            mapView.getMapAsync { googleMap ->
                googleMap.animateCamera(
                    CameraUpdateFactory.zoomOut()
                )
            }
        }
    }
}
