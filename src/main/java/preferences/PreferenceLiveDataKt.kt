package preferences

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import com.chibatching.kotpref.KotprefModel
import kotlin.reflect.KProperty0

/**
 * Extension to convert preference to LiveData that's live to updates outside the app
 * `KotprefModel.asLiveData(this::myPreferenceProperty)`
 */
fun <T> KotprefModel.asLiveData(
  property: KProperty0<T>,
): LiveData<T> {
  // Listens only while observed, so preferences changed outside the app are picked up without
  // leaking the listener.
  return object :
    LiveData<T>(),
    SharedPreferences.OnSharedPreferenceChangeListener {
    // Save the preference key for checking why data changed
    private val prefKey = this@asLiveData.getPrefKey(property)
      ?: throw IllegalArgumentException(
        "Failed to get preference key, " +
          "check property ${property.name} is delegated to Kotpref",
      )

    override fun onActive() {
      preferences.registerOnSharedPreferenceChangeListener(this)
      // Refreshes on activation because changes made while inactive were not delivered.
      if (value != property.get()) {
        value = property.get()
      }
    }

    override fun onInactive() {
      preferences.unregisterOnSharedPreferenceChangeListener(this)
    }

    override fun onSharedPreferenceChanged(
      prefs: SharedPreferences,
      key: String?,
    ) {
      // A null key is treated as a possible change to every key, so the value is re-read.
      if (key == null || key == prefKey) {
        // postValue because the listener may not run on the main thread.
        postValue(property.get())
      }
    }
  }
}
