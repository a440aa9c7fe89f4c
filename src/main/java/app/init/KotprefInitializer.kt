/*
 * Initializes Kotpref with the application, then passes it and the injected Gson to
 * JsonBinder.configure; AppInitializerRunner places it first of all.
 */
package app.init

import android.app.Application
import com.chibatching.kotpref.Kotpref
import com.google.gson.Gson
import javax.inject.Inject
import prefs.JsonBinder
import startup.AppInitializer

class KotprefInitializer @Inject constructor(
  private val gson: Gson
) : AppInitializer {
  override fun initialize(application: Application) {
    Kotpref.init(application)
    JsonBinder.configure(Kotpref, gson)
  }
}
