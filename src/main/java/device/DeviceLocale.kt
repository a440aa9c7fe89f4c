/*
 * Asks LanguageManager on each call, using the application instance, so no language is cached
 * here.
 */
package device

import app.device.LanguageManager
import com.melvonex.app.app.App

/**
 * The language code for the `{lang}` path segment of the legacy API: the saved app language,
 * "fa" when none was chosen.
 */
object DeviceLocale {
    @JvmStatic
    fun currentLanguage(): String = LanguageManager.getLocale(App.instance).language
}
