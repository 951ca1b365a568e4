/*
 * Reads the "locale" key from the club_prefs preferences and attaches a base context updated to
 * that locale, so the application starts in the stored language.
 */
package kz.zenraria.app

import android.content.Context
import android.content.SharedPreferences
import dagger.hilt.android.HiltAndroidApp
import java.util.Locale
import kz.zenraria.app.common.ContextUtils
import kz.zenraria.app.common.sharedPreferences.PreferenceHelper

@HiltAndroidApp
class App : Hilt_App() {
    override fun attachBaseContext(newBase: Context) {
        val prefs: SharedPreferences =
            PreferenceHelper.customPrefs(context = newBase, name = "club_prefs")
        val str = prefs.getString("locale", null)
        // Fall back to Russian when no locale is stored
        val loc = if (str != null) Locale(str) else Locale("ru")
        // This runs before onCreate, so the preferences are opened from newBase, not from the
        // application itself.
        super.attachBaseContext(ContextUtils.updateLocale(newBase, loc))
    }
}
