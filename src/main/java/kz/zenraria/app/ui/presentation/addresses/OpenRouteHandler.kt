/*
 * Opens routing to a tapped location by collapsing the bottom sheet and, if the view model knows
 * the device location, launching the maps app with a directions URI from there to the target.
 */
package kz.zenraria.app.ui.presentation.addresses

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.material.BottomSheetScaffoldState
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OpenRouteHandler(
        private val coroutineScope: CoroutineScope,
        private val viewModel: MapViewModel,
        private val bottomSheetScaffoldState: BottomSheetScaffoldState,
        private val context: Context
) : (LatLng) -> Unit {
    override fun invoke(location: LatLng) {
        coroutineScope.launch {
            bottomSheetScaffoldState.bottomSheetState.collapse()
        }
        // Without a device location, the tap only closes the sheet.
        when(val userLocation = viewModel.deviceLocation.value) {
            null -> Unit
            else -> {
                try {
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(
                            "http://maps.google.com/maps?saddr=${userLocation.latitude},${userLocation.longitude}&daddr=${location.latitude},${location.longitude}"
                        )
                    )
                    // Setting the package sends the intent only to the maps app; if that app is
                    // missing, startActivity throws and the catch logs the error instead of
                    // crashing.
                    intent.setPackage("com.google.android.apps.maps")
                    context.startActivity(intent)
                } catch (e: Exception) {
                    println("maps exception $e")
                }
            }
        }
    }
}
