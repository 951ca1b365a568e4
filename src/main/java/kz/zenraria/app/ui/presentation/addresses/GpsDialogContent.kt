/*
 * Supplies the GPS prompt as content for an animated-visibility block. It wraps a shared yes/no
 * dialog whose shown flag and setter come from the caller. Every value is captured once at
 * construction, so the dialog reflects the flag from when this instance was built.
 */
package kz.zenraria.app.ui.presentation.addresses

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import kz.zenraria.app.R
import kz.zenraria.app.ui.commonComponents.YesNoDialog

internal class GpsDialogContent(
  val showGPSDialog: Boolean,
  val setShowGPSDialog: Function1<Boolean, Unit>,
  val context: Context,
  val viewModel: MapViewModel
) : @Composable() (AnimatedVisibilityScope) -> Unit {
  @Composable
  override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
    // "Yes" opens the system location settings. "No" records the permission and loads the cities.
    YesNoDialog(
      showDialog = this@GpsDialogContent.showGPSDialog,
      setShowDialog = this@GpsDialogContent.setShowGPSDialog,
      text = stringResource(R.string.switch_gps),
      onClickYes = OpenLocationSettings(this@GpsDialogContent.context),
      onClickNo = EnableLocationAndLoadCities(this@GpsDialogContent.viewModel)
    )
  }
}
