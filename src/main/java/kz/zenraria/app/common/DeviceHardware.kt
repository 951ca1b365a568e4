package kz.zenraria.app.common

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL

object DeviceHardware {

    /**
     * Whether the device allows biometric (if enabled) or device credential (device lock code) authentication.
     * @return `true` if one of the authentication methods is supported.
     */
    fun hasBiometricCapability(context: Context): Boolean {
        // Either strong biometrics or the device lock credential suffices, so a PIN-only device
        // still returns true.
        val authenticators = BIOMETRIC_STRONG or DEVICE_CREDENTIAL
        return when (BiometricManager.from(context).canAuthenticate(authenticators)) {
            BiometricManager.BIOMETRIC_STATUS_UNKNOWN -> {
                false
            }
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE, BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED -> {
                false
            }
            BiometricManager.BIOMETRIC_SUCCESS -> true
            else -> {
                false
            }
        }
    }
}
