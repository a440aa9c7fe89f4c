/*
 * Wraps App.instance.prefs with typed reads and writes. Every write uses apply(), so the in-memory
 * value changes at once and the disk write happens later.
 */
package app.prefs

import com.melvonex.app.app.App

/** Strings and flags kept in the app's own preferences file (App.prefs). */
object PreferenceStore {
    /**
     * The platform getString is nullable, so the default also covers a null result.
     */
    fun getString(key: String, defaultValue: String): String =
        App.instance.prefs.getString(key, defaultValue) ?: defaultValue

    fun putString(key: String, value: String) {
        App.instance.prefs.edit().putString(key, value).apply()
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        App.instance.prefs.getBoolean(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) {
        App.instance.prefs.edit().putBoolean(key, value).apply()
    }

    fun remove(key: String) {
        App.instance.prefs.edit().remove(key).apply()
    }
}
