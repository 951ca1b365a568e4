/*
 * Shows a YesNoDialog with a message the caller supplies: one callback opens this app's details
 * page in system settings, and the other pops the navigation back stack to leave the current
 * screen.
 */
package kz.zenraria.app.ui.presentation.priceCheck

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController

import kz.zenraria.app.ui.commonComponents.YesNoDialog

internal class NoPermissionDialogContent(
    private val showNoPermissionDialog: Boolean,
    private val setShowNoPermissionDialog: (Boolean) -> Unit,
    private val noPermissionMessage: String,
    private val context: Context,
    private val navController: NavController
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        YesNoDialog(
            showNoPermissionDialog,
            setShowNoPermissionDialog,
            noPermissionMessage,
            {
                // The "package" URI built from context.packageName makes the settings screen open
                // on this app's own entry.
                context.startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", context.packageName, null)
                    )
                )
            },
            {
                // popBackStack returns false when nothing was popped, and this callback does not
                // use that result.
                navController.popBackStack()
            }
        )
    }
}
