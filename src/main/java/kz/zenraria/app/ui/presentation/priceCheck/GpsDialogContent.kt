/*
 * Wraps a YesNoDialog about switching on GPS: one callback opens the system location settings
 * screen, and the other marks GPS as available and sets the barcode-scan flag to false.
 */
package kz.zenraria.app.ui.presentation.priceCheck

import android.content.Context
import android.content.Intent
import android.provider.Settings

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import kz.zenraria.app.R
import kz.zenraria.app.ui.commonComponents.YesNoDialog

internal class GpsDialogContent(
    private val showGPSDialog: Boolean,
    private val setShowGPSDialog: (Boolean) -> Unit,
    private val setHasGPS: (Boolean) -> Unit,
    private val isScanBarcode: MutableState<Boolean?>,
    private val context: Context
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // The second callback is remembered with setHasGPS and isScanBarcode as keys, so
        // recomposition reuses the same lambda until one of them changes.
        YesNoDialog(
            showGPSDialog,
            setShowGPSDialog,
            stringResource(R.string.switch_gps),
            {
                // Launches the system location-source settings screen; nothing here reads the GPS
                // state back afterwards.
                context.startActivity(
                    Intent(
                        Settings.ACTION_LOCATION_SOURCE_SETTINGS
                    )
                )
            },
            remember(
                setHasGPS,
                isScanBarcode
            ) {
                {
                    setHasGPS(true)
                    isScanBarcode.value = false
                }
            }
        )
    }
}
