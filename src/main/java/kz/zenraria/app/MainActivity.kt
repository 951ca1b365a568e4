/*
 * Applies the stored locale, stores the device's Android ID if none is saved yet, then shows the
 * Compose Navigation UI. When USE_FINGERPRINT is set, onCreate starts BiometricsActivity and sets
 * no content. The result callback then shows Navigation, passing biometric = true only when that
 * activity did not return RESULT_OK. Otherwise Navigation appears at once with biometric = false.
 */
package kz.zenraria.app

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.provider.Settings
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.ExperimentalComposeUiApi
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kz.zenraria.app.common.ContextUtils
import kz.zenraria.app.common.sharedPreferences.PreferenceHelper
import kz.zenraria.app.common.sharedPreferences.PreferenceHelper.set
import kz.zenraria.app.ui.BiometricsActivity
import kz.zenraria.app.ui.navigation.Navigation
import kz.zenraria.app.ui.theme.MagnumClubTheme

@ExperimentalFoundationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    @SuppressLint("HardwareIds")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(R.style.Theme_MagnumClub)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        val prefs: SharedPreferences =
            PreferenceHelper.customPrefs(context = this, name = "club_prefs")
        val bio = prefs.getBoolean("USE_FINGERPRINT", false)
        // The ID is read only while no value is stored, so later launches keep the saved one.
        if (prefs.getString("androidID", null) == null) {
            val android_id = Settings.Secure.getString(
                this.contentResolver,
                Settings.Secure.ANDROID_ID
            )
            prefs.set(key = "androidID", value = android_id)
        }
        // With biometrics on, nothing is shown here; content comes only from the result callback
        // below.
        if (bio)
            biometricActivityWithResult.launch(Intent(this, BiometricsActivity::class.java))
        else {
            setContent {
                MagnumClubTheme {
                    Navigation(biometric = false)
                }
            }
        }
    }

    /**
     * This is registered as a property initializer so it exists before onCreate, because result
     * launchers must be registered before the activity is started.
     */
    private val biometricActivityWithResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            setContent {
                MagnumClubTheme {
                    Navigation(biometric = false)
                }
            }
        } else {
            // Any other result code, including RESULT_CANCELED from backing out, gives biometric =
            // true.
            setContent {
                MagnumClubTheme {
                    Navigation(biometric = true)
                }
            }
        }


    }

    /**
     * The same locale lookup as in the application class, repeated because each activity receives
     * its own base context.
     */
    override fun attachBaseContext(newBase: Context) {
        val prefs: SharedPreferences =
            PreferenceHelper.customPrefs(context = newBase, name = "club_prefs")
        val str = prefs.getString("locale", null)
        // Fall back to Russian when no locale is stored
        val loc = if (str != null) Locale(str) else Locale("ru")
        super.attachBaseContext(ContextUtils.updateLocale(newBase, loc))
    }
}
