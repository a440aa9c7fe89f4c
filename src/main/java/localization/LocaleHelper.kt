/*
 * Every method reads the saved language through LanguageManager on each call rather than keeping
 * it. wrap returns a new context built from a copied configuration that carries the locale and its
 * layout direction. localizedResources instead updates the given Resources in place. persist
 * records a new choice and notifies the registered controller. refresh recreates the activity when
 * the language on screen and the saved language differ. With no controller registered, or after
 * clear, the callbacks are skipped.
 */
package localization

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import app.device.LanguageManager
import java.util.Locale

/**
 * Applies the saved language (LanguageManager.LanguageStore) to an activity's contexts and
 * resources, and recreates the activity when the saved language changes while it is shown.
 */
class LocaleHelper(private val activity: Activity) {

    private var controller: LocaleController? = null

    fun currentLocale(context: Context): Locale = LanguageManager.getLocale(context)

    fun overrideConfiguration(context: Context): Configuration =
        Configuration(context.resources.configuration).apply {
            val locale = currentLocale(context)
            setLocale(locale)
            // Setting the layout direction from the locale makes right-to-left languages lay their
            // views out from the right.
            setLayoutDirection(locale)
        }

    fun wrap(context: Context): Context = context.createConfigurationContext(overrideConfiguration(context))

    @Suppress("DEPRECATION")
    fun localizedResources(resources: Resources): Resources {
        val locale = currentLocale(activity)
        if (resources.configuration.locales[0] != locale) {
            val configuration = Configuration(resources.configuration).apply { setLocale(locale) }
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
        return resources
    }

    fun register(controller: LocaleController) {
        this.controller = controller
    }

    fun clear() {
        controller = null
    }

    fun persist(context: Context, language: String) {
        Locale.setDefault(Locale(language))
        controller?.saveLocale()
        android.preference.PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString("key_current_locale", language).apply()
    }

    /** Recreates the activity when the language on screen is not the saved one. */
    fun refresh(activity: Activity) {
        val saved = currentLocale(activity)
        // Only language codes are compared, so en_US on screen with en saved counts as equal and
        // causes no recreate.
        if (activity.resources.configuration.locales[0].language != saved.language) {
            Locale.setDefault(saved)
            controller?.applyLocale()
            activity.recreate()
        }
    }
}
