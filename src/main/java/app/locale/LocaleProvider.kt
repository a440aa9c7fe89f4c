/*
 * Implemented by DefaultLocaleProvider, which reads DeviceLocale.
 */
package app.locale

/** The language code that fills the `{lang}` segment of the API paths. */
interface LocaleProvider {
    fun getLocale(): String
}
