/*
 * Treats a permission as permanently denied when it is not granted and no rationale should be
 * shown.
 */
package kz.zenraria.app.common

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState

@OptIn(ExperimentalPermissionsApi::class)
fun PermissionState.isPermanentlyDenied() = !shouldShowRationale && !hasPermission
