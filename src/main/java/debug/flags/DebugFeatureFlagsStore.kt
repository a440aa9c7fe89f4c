/*
 * Declares a Preferences DataStore in the file "debug_feature_flags", reached as a Context
 * extension; the preferencesDataStore delegate yields one shared instance per process.
 */
package debug.flags

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

internal val Context.debugFeatureFlagsStore: DataStore<Preferences> by preferencesDataStore(
    name = "debug_feature_flags"
)
