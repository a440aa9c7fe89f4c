/*
 * Serves feature flag values from a Preferences DataStore as flows. getFlag reads one boolean per
 * flag, keyed by the flag's name. observeFlag pairs each value that getFlag emits with its flag in
 * a FeatureFlagState.
 */
package debug.flags

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import dagger.hilt.android.qualifiers.ApplicationContext
import featureflags.FeatureFlag
import featureflags.FeatureFlagRepository
import featureflags.FeatureFlagState
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class DebugFeatureFlagsRepository @Inject constructor(
    @ApplicationContext private val context: Context
) : FeatureFlagRepository {

    /**
     * This is a getter, so each access looks up the store through the Context extension property
     * instead of keeping it in a field.
     */
    private val dataStore get() = context.debugFeatureFlagsStore

    override fun observeFlag(flag: FeatureFlag): Flow<FeatureFlagState> {
        // Re-emits whenever getFlag emits, which happens each time the store's preferences change.
        return getFlag(flag).map { enabled ->
            FeatureFlagState(flag, enabled)
        }
    }

    // A flag that was never stored counts as disabled.
    override fun getFlag(flag: FeatureFlag): Flow<Boolean> {
        return dataStore.data.map { preferences -> preferences[flag.toPreferenceKey()] ?: false }
    }

    /**
     * The key depends only on the name, so changing a flag's name leaves any value stored under
     * the old key unread.
     */
    private fun FeatureFlag.toPreferenceKey() = booleanPreferencesKey(name)
}
