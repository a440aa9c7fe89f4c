/*
 * LocaleHelper calls saveLocale from persist, and calls applyLocale from refresh just before it
 * recreates the activity.
 */
package localization

/** What LocaleHelper calls back when the saved language differs from the one on screen. */
interface LocaleController {
    fun applyLocale()
    fun saveLocale()
}
