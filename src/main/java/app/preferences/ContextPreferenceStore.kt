package app.preferences

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import di.AppContext
import javax.inject.Inject

/**
 * Uses the application context so the store never holds on to an activity.
 */
class ContextPreferenceStore @Inject constructor(
    @AppContext private val context: Context
) : PreferenceStore() {
    /**
     * All instances share the single store declared on Context.
     */
    override fun provideDataStore(): DataStore<Preferences> {
        return context.dataStore
    }
}
