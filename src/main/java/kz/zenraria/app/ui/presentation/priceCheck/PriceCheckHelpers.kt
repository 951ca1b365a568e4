/*
 * Shared pieces of the price-check screen: the scan line's range from 0 to 100, a zero spacing
 * value, checks for location providers and camera permission, and the sheet with a found price.
 */
package kz.zenraria.app.ui.presentation.priceCheck

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import kz.zenraria.app.data.remote.shops.dto.ProductPrice
import kz.zenraria.app.domain.model.shops.Shop
import kz.zenraria.app.ui.presentation.priceCheck.components.ProductPriceDialog

/** The scan line's way through the frame, in % of its height. */
const val line_animated_value_0 = 0f
const val line_animated_value_100 = 100f
val dp_0 = 0.dp

/**
 * True if either the GPS or the network provider is on; for example, GPS off with network on still
 * gives true.
 */
fun checkGPS(context: Context): Boolean =
    (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).run {
        isProviderEnabled(LocationManager.GPS_PROVIDER) || isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

/**
 * Only a granted camera permission returns true; a denied or never-requested one returns false.
 */
fun checkCameraPermission(context: Context): Boolean =
    ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

/** The price found in the shop; dragging it away drops it and hides the sheet. */
@Composable
fun PriceDialogContent(shop: Shop?, productPrice: ProductPrice, hideSheet: () -> Unit, viewModel: PriceCheckViewModel) {
    // Without a shop the sheet shows nothing.
    shop ?: return
    // Dismissing clears the price state first, then hides the sheet.
    ProductPriceDialog(shop, productPrice) {
        viewModel.dropPriceValue()
        hideSheet()
    }
}
