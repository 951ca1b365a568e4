/*
 * Fakes a recognised fingerprint in BiometricsActivity through the prompt's own callback. The
 * activity must then finish with RESULT_OK. Reflection reaches the callback and the result, since
 * neither is open to callers.
 */
package kz.zenraria.app.ui

import android.app.Activity
import androidx.biometric.BiometricPrompt
import androidx.biometric.BiometricViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class BiometricsActivityTest {
    @Test
    fun recognisedFingerReturnsOk() {
        val activity = Robolectric.buildActivity(BiometricsActivity::class.java).setup().get()
        val prompt = ViewModelProvider(activity)[BiometricViewModel::class.java]
        // getClientCallback is not public, so reflection opens it to reach the callback the prompt
        // reports to.
        val callback = BiometricViewModel::class.java.getDeclaredMethod("getClientCallback")
            .apply { isAccessible = true }.invoke(prompt) as BiometricPrompt.AuthenticationCallback
        // AuthenticationResult has one declared constructor and it is not public; it takes a
        // crypto object, null here, and the authentication type.
        val result = BiometricPrompt.AuthenticationResult::class.java.declaredConstructors.single()
            .apply { isAccessible = true }
            .newInstance(null, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC) as BiometricPrompt.AuthenticationResult
        callback.onAuthenticationSucceeded(result)
        // Finishing is checked together with the result code, so a result set without finishing
        // would fail.
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
