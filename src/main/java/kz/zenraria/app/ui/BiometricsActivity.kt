/*
 * Opens the system biometric prompt as soon as the activity is created, and finishes with a result
 * code for its caller.
 */
package kz.zenraria.app.ui

import android.os.Bundle
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import kz.zenraria.app.R

/** The fingerprint gate: RESULT_OK once the finger is recognised, RESULT_CANCELED when the prompt ends otherwise. */
class BiometricsActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onAuthenticationFailed is left as is, so an unrecognised finger keeps the prompt open
        // for another try.
        val callback = object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) = finishWith(RESULT_OK)

            // Also reached when the user taps the use-PIN button, which BiometricPrompt reports as
            // an error.
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) = finishWith(RESULT_CANCELED)
        }
        // Callbacks run on the main thread. The builder requires negative button text because
        // device credentials aren't allowed.
        BiometricPrompt(this, ContextCompat.getMainExecutor(this), callback).authenticate(
            BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.fingerprint_auth))
                .setSubtitle(getString(R.string.biometric_subtitle))
                .setNegativeButtonText(getString(R.string.use_pin))
                .build()
        )
    }

    private fun finishWith(resultCode: Int) {
        setResult(resultCode)
        finish()
    }
}
