/*
 * gson is lateinit and only configure can set it, so reading it before configure throws
 * UninitializedPropertyAccessException.
 */
package prefs

import com.chibatching.kotpref.Kotpref
import com.google.gson.Gson

/** The Gson that Kotpref models use for the values they keep as JSON (GsonPrefDelegate). */
object JsonBinder {
    lateinit var gson: Gson
        private set

    fun configure(kotpref: Kotpref, gson: Gson) {
        this.gson = gson
    }
}
