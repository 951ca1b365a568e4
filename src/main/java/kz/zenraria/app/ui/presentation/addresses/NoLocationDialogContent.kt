/*
 * Supplies the disabled-location prompt as content for an animated-visibility block, using the
 * shared yes/no dialog with a caller-owned shown flag and setter. "Yes" pops the navigation back
 * stack and leaves the current screen. "No" opens this app's page in system settings. The flag and
 * handlers are captured once when the instance is built.
 */
package kz.zenraria.app.ui.presentation.addresses

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import kz.zenraria.app.R
import kz.zenraria.app.ui.commonComponents.YesNoDialog

internal class NoLocationDialogContent(
  val showNoLocationDialog: Boolean,
  val setShowNoLocationDialog: Function1<Boolean, Unit>,
  val context: Context,
  val navController: NavController
) : @Composable() (AnimatedVisibilityScope) -> Unit {
  @Composable
  override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
    YesNoDialog(
      showDialog = this@NoLocationDialogContent.showNoLocationDialog,
      setShowDialog = this@NoLocationDialogContent.setShowNoLocationDialog,
      text = stringResource(R.string.location_disabled),
      onClickNo = OpenAppSettings(this@NoLocationDialogContent.context),
      onClickYes = PopBackStack(this@NoLocationDialogContent.navController)
    )
  }
}
