/*
 * Calls DeviceLocale.currentLanguage() on every getLocale and keeps no copy of its own.
 */
package app.locale

import device.DeviceLocale
import javax.inject.Inject

/** [LocaleProvider] reading the app's saved language. */
class DefaultLocaleProvider @Inject constructor() : LocaleProvider {
    override fun getLocale(): String = DeviceLocale.currentLanguage()
}
