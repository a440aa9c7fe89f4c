/*
 * Keeps contexts in step with the JVM default locale. setDefaultLocale and onConfigurationChanged
 * set that default, and attachBaseContext and getApplicationContext push it into the given
 * context's resources and return the same object. The default has to be set first, because wrap
 * copies whatever Locale.getDefault() holds at that moment.
 */
package locale

import android.content.Context
import android.content.res.Configuration
import app.device.LanguageManager
import java.util.Locale

/** Keeps the application's contexts in the chosen language (the default locale). */
class LocaleUpdater {

    fun setDefaultLocale(context: Context, locale: Locale) {
        Locale.setDefault(locale)
    }

    fun attachBaseContext(base: Context): Context = wrap(base)

    fun getApplicationContext(applicationContext: Context): Context = wrap(applicationContext)

    fun onConfigurationChanged(context: Context) {
        Locale.setDefault(LanguageManager.getLocale(context))
    }

    /** Puts the default locale into the context's own resources, so the context keeps its type. */
    @Suppress("DEPRECATION")
    private fun wrap(context: Context): Context {
        val locale = Locale.getDefault()
        val resources = context.resources
        // Touches the resources only when the first configured locale differs from the default.
        if (resources.configuration.locales[0] != locale) {
            val configuration = Configuration(resources.configuration).apply { setLocale(locale) }
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
        return context
    }
}
