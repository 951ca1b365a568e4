/*
 * Opens the system settings page for this app's details.
 */
package kz.zenraria.app.ui.presentation.addresses

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

internal class OpenAppSettings(
  val context: Context
) : Function0<Unit> {
  override fun invoke() {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
    // The package scheme plus this context's package name chooses which app the page shows, and
    // the fragment is left null.
    val uri = Uri.fromParts("package", this@OpenAppSettings.context.packageName, null)
    intent.setData(uri)
    this@OpenAppSettings.context.startActivity(intent)
  }
}
