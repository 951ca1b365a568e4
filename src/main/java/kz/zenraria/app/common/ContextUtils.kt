/*
 * Switches the language on a copy of the context's configuration, keeping its other settings; the
 * context passed in stays unchanged.
 */
package kz.zenraria.app.common

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

object ContextUtils {
    /** A context whose resources resolve in the given locale; it also becomes the default locale. */
    fun updateLocale(context: Context, locale: Locale): Context {
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration)
    }
}
