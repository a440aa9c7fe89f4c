/*
 * Drives one activity's language on top of LocaleHelper: it wraps contexts and resources, applies
 * override configurations, refreshes the activity and sets layout direction. The companion
 * LanguageStore reads the saved language code from default shared preferences under
 * "key_current_locale", which is the key saveLocale writes, and derives the locale and font asset
 * paths from it. When nothing is saved, the locale defaults to Persian and fonts follow the
 * non-English branch.
 */
package app.device

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.preference.PreferenceManager
import android.view.View
import com.melvonex.app.R
import com.melvonex.app.app.App
import flags.FeatureFlags
import localization.LocaleController
import localization.LocaleHelper
import logging.Logger
import java.util.Locale

class LanguageManager(private val activity: Activity) : LocaleController {

    /**
     * Created from the activity, so every locale operation below works against this one activity.
     */
    private var localeHelper = LocaleHelper(activity)

    // English and Tajik are laid out left to right, every other language right to left.
    private fun updateLayoutDirection(languageCode: String) {
        activity.window.decorView.layoutDirection =
            if (languageCode == Language.ENGLISH.localeCode || languageCode == Language.TAJIK.localeCode) {
                View.LAYOUT_DIRECTION_LTR
            } else {
                View.LAYOUT_DIRECTION_RTL
            }
    }

    override fun applyLocale() {
        // The application context is wrapped with the helper's locale before App receives it, so
        // app-wide resources follow the chosen language.
        App.instance.updateLocaleContext(wrapContext(activity.applicationContext))
    }

    override fun saveLocale() {
        // Only the language part of the locale, such as "en", is saved, under the same key that
        // getSavedLanguage and getLocale read.
        LanguageStore.getSharedPrefs(activity).edit()
            .putString("key_current_locale", getCurrentLocale().language).apply()
    }

    fun wrapContext(applicationContext: Context): Context = localeHelper.wrap(applicationContext)

    fun getCurrentLocale(): Locale = localeHelper.currentLocale(activity)

    fun getLocalizedResources(resources: Resources): Resources =
        localeHelper.localizedResources(resources)

    /**
     * True only when nothing has been saved under the key; any saved value, even an unsupported
     * code, counts as set.
     */
    fun isLanguageUnset(context: Context): Boolean {
        val saved = LanguageStore.getSavedLanguage(context)
        val unset = saved == null

        Logger.log("noLanguageSelectedYet()=%s", unset)
        return unset
    }

    /**
     * updateLayoutDirection compares these codes with the current language, so only "en" and "tg"
     * get left-to-right layout.
     */
    enum class Language(val localeCode: String) {
        PERSIAN("fa"),
        ENGLISH("en"),
        TAJIK("tg"),
        ARABIC("ar");
    }

    companion object LanguageStore {

        private fun getSharedPrefs(context: Context): SharedPreferences {
            return PreferenceManager.getDefaultSharedPreferences(context)
        }

        fun getSavedLanguage(context: Context): String? {
            return getSharedPrefs(context).getString("key_current_locale", null)
        }

        fun getLocale(context: Context): Locale {
            // With nothing saved, this falls back to Persian ("fa").
            return Locale(getSavedLanguage(context) ?: Language.PERSIAN.localeCode)
        }

        fun getBoldFontPath(context: Context): String {
            // Only a saved "en" gets the Latin bold face; any other value, including nothing
            // saved, gets the flag-chosen resource path or the default bold asset.
            return if (getSavedLanguage(context) == "en") {
                "fonts/Product_Sans_Bold.ttf"
            } else if (FeatureFlags.customFonts) {
                context.getString(R.string.typeface_path_bold)
            } else {
                "fonts/SansMobile(FaNum)_Bold.ttf"
            }
        }

        /**
         * The choice rests on the caller's flag rather than on the saved language.
         */
        fun getRegularFontPath(context: Context, persianRequested: Boolean): String {
            return if (persianRequested) {
                if (FeatureFlags.customFonts) {
                    context.getString(R.string.typeface_path_regular)
                } else {
                    "fonts/SansMobile.ttf"
                }
            } else {
                "fonts/Product_Sans_Regular.ttf"
            }
        }

        fun getFontPath(context: Context): String {
            val currentLocale = getSavedLanguage(context)
            Logger.log(
                "getFontPath() called with: context = [" +
                        context + "], currentLocale:[" + currentLocale + "]"
            )
            // This branching matches getBoldFontPath, plus a log line.
            return if (currentLocale == "en") {
                "fonts/Product_Sans_Bold.ttf"
            } else {
                if (FeatureFlags.customFonts) {
                    context.getString(R.string.typeface_path_bold)
                } else {
                    "fonts/SansMobile(FaNum)_Bold.ttf"
                }
            }
        }
    }

    fun restartActivity() {
        // The helper is cleared first, then this manager is registered with it again as its
        // controller.
        localeHelper.clear()
        localeHelper.register(this)
    }

    fun refreshLocale() {
        // Direction is set from the helper's current locale before the activity is refreshed.
        updateLayoutDirection(getCurrentLocale().language)
        localeHelper.refresh(activity)
    }

    fun setLanguage(language: String) {
        Logger.log("force setLanguage=%s", language)
        localeHelper.persist(activity, language)
    }

    fun attachBaseContext(newBase: Context) {
        // Activity only accepts an override configuration before its resources are first used, so
        // this belongs in the activity's attachBaseContext.
        activity.applyOverrideConfiguration(localeHelper.overrideConfiguration(newBase))
    }

}
