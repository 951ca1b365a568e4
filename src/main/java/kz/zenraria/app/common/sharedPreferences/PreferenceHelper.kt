/*
 * Opens private SharedPreferences files by name and adds an indexing setter that chooses the typed
 * put from the runtime type of the value.
 */
package kz.zenraria.app.common.sharedPreferences

import android.content.Context
import android.content.SharedPreferences

object PreferenceHelper {
    fun customPrefs(context: Context, name: String): SharedPreferences =
        context.getSharedPreferences(name, Context.MODE_PRIVATE)

    /** Stores [value] under [key]; null removes the key. */
    operator fun SharedPreferences.set(key: String, value: Any?) {
        val editor = edit()
        when (value) {
            null -> editor.remove(key)
            is String -> editor.putString(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> throw UnsupportedOperationException("Not yet implemented")
        }
        // apply() writes to disk in the background, but readers see the new value in memory at
        // once.
        editor.apply()
    }
}
