/*
 * Keeps the client's tokens, login settings and main card as typed properties over one
 * SharedPreferences file. Every setter goes through PreferenceHelper's set operator, so each
 * assignment is a separate apply(). saveTokens writes the tokens, AccessTokenInterceptor reads
 * them on every request, and clearSession wipes them together with the rest of the session.
 */
package kz.zenraria.app.common.sharedPreferences

import android.content.Context
import com.google.gson.Gson
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kz.zenraria.app.common.sharedPreferences.PreferenceHelper.set
import kz.zenraria.app.data.remote.auth.dto.TokensDto
import kz.zenraria.app.domain.model.BonusCard

/** What the app keeps between starts, all in the "club_prefs" file that App and MainActivity read. */
@Singleton
class PreferenceRepository @Inject constructor(@ApplicationContext context: Context) {
    private val prefs = PreferenceHelper.customPrefs(context = context, name = "club_prefs")

    /**
     * An empty value means there is no session, and AccessTokenInterceptor then sends requests
     * without an Authorization header.
     */
    var accessToken: String
        get() = prefs.getString("ACCESS_TOKEN", "") ?: ""
        set(value) { prefs["ACCESS_TOKEN"] = value }

    var refreshToken: String
        get() = prefs.getString("REFRESH_TOKEN", "") ?: ""
        set(value) { prefs["REFRESH_TOKEN"] = value }

    /** The client's phone with its country digit, e.g. 77001234567. */
    var phone: String
        get() = prefs.getString("PHONE", "") ?: ""
        set(value) { prefs["PHONE"] = value }

    /** "ru" or "kk". */
    var locale: String
        get() = prefs.getString("locale", null) ?: "ru"
        set(value) { prefs["locale"] = value }

    /**
     * Empty until the client sets a PIN.
     */
    var pin: String
        get() = prefs.getString("PIN", "") ?: ""
        set(value) { prefs["PIN"] = value }

    /** PIN login on. */
    var usePin: Boolean
        get() = prefs.getBoolean("USE_PIN", false)
        set(value) { prefs["USE_PIN"] = value }

    /** Fingerprint login on; MainActivity reads the same key. */
    var useFingerprint: Boolean
        get() = prefs.getBoolean("USE_FINGERPRINT", false)
        set(value) { prefs["USE_FINGERPRINT"] = value }

    /** Set once the client has signed in with the SMS code. */
    var isRegistered: Boolean
        get() = prefs.getBoolean("IS_REGISTERED", false)
        set(value) { prefs["IS_REGISTERED"] = value }

    /** The card the main screen shows (without its barcode), for the settings and for offline use. */
    var mainCard: BonusCard?
        get() = prefs.getString("MAIN_CARD", null)?.let { Gson().fromJson(it, BonusCard::class.java) }
        set(value) { prefs["MAIN_CARD"] = value?.let { Gson().toJson(it) } }

    /**
     * This class only reads the value; nothing here writes androidID, yet clearSession keeps it.
     */
    val androidId: String
        get() = prefs.getString("androidID", "") ?: ""

    /**
     * Each assignment is its own apply(), so both tokens are in memory before this returns.
     */
    fun saveTokens(tokens: TokensDto) {
        accessToken = tokens.authToken
        refreshToken = tokens.refreshToken
    }

    /** Ends the session: everything but the language and the device id is forgotten. */
    fun clearSession() {
        // The kept entries are copied out before clear() and written back one key at a time. With
        // locale kk and a stored token, only locale=kk and androidID remain.
        val keep = prefs.all.filterKeys { it == "locale" || it == "androidID" }
        prefs.edit().clear().apply()
        keep.forEach { (key, value) -> prefs[key] = value }
    }
}
