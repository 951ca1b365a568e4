/*
 * Checks that SmsRetrieverUserConsentBroadcast, on an SMS_RETRIEVED broadcast with a success
 * status, starts the consent intent for a result, and that an OK result carrying the message text
 * hands its code to the callback. The test plays the system's part: it grants SEND_PERMISSION,
 * sends the broadcast and returns the result through the Robolectric shadow activity.
 */
package kz.zenraria.app.ui.presentation.auth.otp.components

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class SmsRetrieverUserConsentBroadcastTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun consentedSmsHandsOnItsCode() {
        var code = ""
        shadowOf(rule.activity.application).grantPermissions(SmsRetriever.SEND_PERMISSION)
        rule.setContent { SmsRetrieverUserConsentBroadcast { _, smsCode -> code = smsCode } }
        rule.activity.sendBroadcast(
            Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, Intent("consent"))
        )
        // Lets the receiver run and start the consent activity before the shadow is asked for it.
        rule.waitForIdle()
        val activity = shadowOf(rule.activity)
        val consent = activity.nextStartedActivityForResult
        assertEquals("consent", consent.intent.action)
        // The callback must receive only "0427", taken out of the message text "Код: 0427".
        activity.receiveResult(consent.intent, Activity.RESULT_OK, Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Код: 0427"))
        assertEquals("0427", code)
    }
}
