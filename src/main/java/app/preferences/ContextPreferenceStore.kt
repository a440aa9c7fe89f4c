/*
 * Backs PreferenceStore with the injected application Context's dataStore, so every observe call
 * reads the app_preferences store.
 */
package app.preferences

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class ContextPreferenceStore @Inject constructor(
    @ApplicationContext private val context: Context
) : PreferenceStore() {
    override fun provideDataStore(): DataStore<Preferences> {
        return context.dataStore
    }
}
