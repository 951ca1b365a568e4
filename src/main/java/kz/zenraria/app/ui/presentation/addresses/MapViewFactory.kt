/*
 * Context-to-view factory that ignores the context and returns the same prebuilt MapView on every
 * call.
 */
package kz.zenraria.app.ui.presentation.addresses

import android.content.Context
import com.google.android.gms.maps.MapView

class MapViewFactory(
    private val mapView: MapView
) : (Context) -> MapView {
    override fun invoke(context: Context): MapView = mapView
}
