/*
 * Opens the system location-source settings screen through the held context's startActivity.
 */
package kz.zenraria.app.ui.presentation.addresses

import android.content.Context
import android.content.Intent
import android.provider.Settings

internal class OpenLocationSettings(
  val context: Context
) : Function0<Unit> {
  override fun invoke() {
    context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
  }
}
