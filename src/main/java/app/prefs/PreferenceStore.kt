package app.prefs

import com.melvonex.app.app.App

/** Strings kept in the app's own preferences file (App.prefs). */
object PreferenceStore {
    fun getString(key: String, defaultValue: String): String =
        App.instance.prefs.getString(key, defaultValue) ?: defaultValue

    fun putString(key: String, value: String) {
        App.instance.prefs.edit().putString(key, value).apply()
    }
}
