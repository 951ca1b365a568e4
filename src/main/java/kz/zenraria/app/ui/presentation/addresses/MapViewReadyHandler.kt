/*
 * Sets up a map once it is ready. It marks the map as loaded, centers it on the view model's
 * initial city and pins the shops that pass a coordinate check. It also wires marker clicks to
 * show the matching shop in a bottom sheet. invoke only requests the map, then setupMap runs from
 * the ready callback and installs the listener that calls onShopMarkerClick. The caller shares
 * state through the loaded, show-shop and clicked-shop holders.
 */
package kz.zenraria.app.ui.presentation.addresses

import android.content.Context
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kz.zenraria.app.R
import kz.zenraria.app.common.ktx.toBitmapDescriptor
import kz.zenraria.app.data.remote.shops.dto.toShop
import kz.zenraria.app.domain.model.shops.Shop

@ExperimentalMaterialApi
class MapViewReadyHandler(
    private val coroutineScope: CoroutineScope,
    private val viewModel: MapViewModel,
    private val isMapLoaded: MutableState<Boolean>,
    private val context: Context,
    private val isShowShop: MutableState<Boolean>,
    private val clickedShop: MutableState<Shop>,
    private val bottomSheetScaffoldState: BottomSheetScaffoldState
) : (MapView) -> Unit {
    override fun invoke(mapView: MapView) {
        coroutineScope.launch {
            mapView.getMapAsync { googleMap ->
                setupMap(
                    viewModel,
                    isMapLoaded,
                    context,
                    coroutineScope,
                    isShowShop,
                    clickedShop,
                    bottomSheetScaffoldState,
                    googleMap
                )
            }
        }
    }


    private fun setupMap(
        viewModel: MapViewModel,
        isMapLoaded: MutableState<Boolean>,
        context: Context,
        coroutineScope: CoroutineScope,
        isShowShop: MutableState<Boolean>,
        clickedShop: MutableState<Shop>,
        bottomSheetScaffoldState: BottomSheetScaffoldState,
        googleMap: GoogleMap
    ) {
        isMapLoaded.value = true
        googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
        googleMap.uiSettings.isZoomControlsEnabled = false
        // The cast expects initialCity to already hold a LatLng, as InitialCityHandler sets it;
        // zoom 15 matches the other camera moves in this package.
        googleMap.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                viewModel.initialCity.value as LatLng,
                15f
            )
        )
        // A null geo counts as 0.0 on both axes and fails the check, so the geo!! below only runs
        // for shops with a position. For example, latitude 43.2 with longitude 76.9 passes, while
        // a shop with both values at or below 8.0 gets no pin.
        viewModel.shops.forEach { shop ->
            // Only shops with usable coordinates get a pin
            if ((shop.geo?.latitude ?: 0.0) > 8.0 || (shop.geo?.longitude ?: 0.0) > 8.0) {
                googleMap.addMarker(
                    MarkerOptions()
                        .icon(
                            toBitmapDescriptor(
                                R.drawable.ic_shop_pin,
                                context
                            )
                        )
                        .position(shop.geo!!)
                )
            }
        }
        // One listener serves every marker added above.
        googleMap.setOnMarkerClickListener { marker ->
            onShopMarkerClick(
                viewModel,
                googleMap,
                coroutineScope,
                isShowShop,
                clickedShop,
                bottomSheetScaffoldState,
                marker
            )
        }
    }

    /**
     * Returning true consumes the click, so the map skips its default marker handling and only
     * this camera move and sheet toggle happen.
     */
    private fun onShopMarkerClick(
        viewModel: MapViewModel,
        googleMap: GoogleMap,
        coroutineScope: CoroutineScope,
        isShowShop: MutableState<Boolean>,
        clickedShop: MutableState<Shop>,
        bottomSheetScaffoldState: BottomSheetScaffoldState,
        marker: Marker
    ): Boolean {
        isShowShop.value = true
        // The shop is looked up by the marker's position among viewModel.shops.
        clickedShop.value = marker.position.toShop(viewModel.shops)
        googleMap.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                marker.position,
                15f
            )
        )
        // expand and collapse are suspend calls, hence the launch; a click while the sheet is open
        // collapses it instead of keeping it open.
        coroutineScope.launch {
            if (bottomSheetScaffoldState.bottomSheetState.isCollapsed) {
                bottomSheetScaffoldState.bottomSheetState.expand()
            } else {
                bottomSheetScaffoldState.bottomSheetState.collapse()
            }
        }
        return true
    }
}
