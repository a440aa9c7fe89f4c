/*
 * Keeps a typed value in SharedPreferences as a JSON string and reads it back through
 * JsonBinder.gson with the given reflective Type, so generic values such as lists keep their
 * element type. JsonBinder.configure must run before the first read or write, because its gson is
 * lateinit.
 */
package gsonpref

import android.content.SharedPreferences
import com.chibatching.kotpref.pref.AbstractPref
import java.lang.reflect.Type
import kotlin.reflect.KProperty
import prefs.JsonBinder

/** A Kotpref property kept as JSON through JsonBinder's Gson; unset, it reads as [default]. */
class GsonPrefDelegate<T : Any>(
    private val type: Type,
    private val default: T?,
    override val key: String?,
    private val commitByDefault: Boolean,
) : AbstractPref<T?>() {

    override fun getFromPreference(property: KProperty<*>, preference: SharedPreferences): T? =
        preference.getString(preferenceKey, null)?.let { JsonBinder.gson.fromJson<T>(it, type) } ?: default

    override fun setToPreference(property: KProperty<*>, value: T?, preference: SharedPreferences) {
        val editor = preference.edit()
        setToEditor(property, value, editor)
        // commitByDefault chooses a blocking commit over the asynchronous apply.
        if (commitByDefault) editor.commit() else editor.apply()
    }

    override fun setToEditor(property: KProperty<*>, value: T?, editor: SharedPreferences.Editor) {
        // For a null value a null string is put, which SharedPreferences treats as removing the
        // key, so the next read returns default.
        editor.putString(preferenceKey, value?.let { JsonBinder.gson.toJson(it, type) })
    }
}
