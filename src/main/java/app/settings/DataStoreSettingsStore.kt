/*
 * Persists feature-flag settings in an Android preferences DataStore and reads them back as flows.
 * update picks a private writer by the FeatureFlagUpdates subtype, and that writer sets one key
 * inside an edit transaction. observe maps a SettingKey to a flow of the matching update type,
 * built on the inherited PreferenceStore observe. Two keys have no stored value here and yield
 * only null.
 */
package app.settings

import android.content.Context
import androidx.datastore.preferences.core.edit
import app.preferences.PreferenceStore
import dagger.hilt.android.qualifiers.ApplicationContext
import featureflags.FeatureFlagUpdates
import featureflags.SettingsStore
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import logging.Logger

class DataStoreSettingsStore @Inject constructor(
    @ApplicationContext private val appContext: Context,
) : PreferenceStore(), SettingsStore {

    override fun provideDataStore() = appContext.settingsDataStore

    /**
     * This when is an expression with no else branch, so it must cover every subtype, and a new
     * FeatureFlagUpdates subtype will not compile until it gets a branch here.
     */
    override suspend fun update(update: FeatureFlagUpdates) = when (update) {
        is FeatureFlagUpdates.FilterChange -> storeFilter(update)
        is FeatureFlagUpdates.GoogleLoginChange -> storeGoogleLogin(update)
        is FeatureFlagUpdates.NewOneUiChange -> storeNewOneUi(update)
        is FeatureFlagUpdates.ClearFlags -> storeHighQuality(update)
    }

    /**
     * flowOf(key) emits just once, so transformLatest only forwards the single flow chosen below,
     * and collectors see its values until they cancel.
     */
    override suspend fun observe(key: FeatureFlagUpdates.SettingKey): Flow<FeatureFlagUpdates?> =
        flowOf(key).transformLatest { key ->
            emitAll(
                when (key){
                    FeatureFlagUpdates.SettingKey.FILTER -> filterFlow()
                    FeatureFlagUpdates.SettingKey.NEW_ONE_UI -> newOneUiFlow()
                    FeatureFlagUpdates.SettingKey.USE_HIGH_QUALITY_IMAGES -> highQualityFlow()
                    FeatureFlagUpdates.SettingKey.GOOGLE_LOGIN_ENABLED -> googleLoginFlow()
                    // These two keys have no backing preference, so a collector gets one null and
                    // then the flow completes.
                    FeatureFlagUpdates.SettingKey.NETBOX_LOGIN_ENABLED -> flowOf(null)
                    FeatureFlagUpdates.SettingKey.NEW_DIRECT_LOGIN -> flowOf(null)
                }
            )
        }

    /**
     * Each of these flows passes its key and false to the inherited observe and wraps every
     * emitted value in the matching update type; a stored filter value of true arrives as
     * FilterChange(true).
     */
    private fun filterFlow(): Flow<FeatureFlagUpdates.FilterChange> =
        observe(SettingsKeys.filter(), false).map(FeatureFlagUpdates::FilterChange)

    private fun googleLoginFlow(): Flow<FeatureFlagUpdates.GoogleLoginChange> =
        observe(SettingsKeys.googleLogin(), false).map(FeatureFlagUpdates::GoogleLoginChange)

    private fun highQualityFlow(): Flow<FeatureFlagUpdates.ClearFlags> =
        observe(SettingsKeys.highQuality(), false).map(FeatureFlagUpdates::ClearFlags)

    private fun newOneUiFlow(): Flow<FeatureFlagUpdates.NewOneUiChange> =
        observe(SettingsKeys.newOneUi(), false).map(FeatureFlagUpdates::NewOneUiChange)

    private suspend fun storeFilter(update: FeatureFlagUpdates.FilterChange){
        // Exceptions are logged and swallowed, so update returns normally even when the write did
        // not persist.
        try {
            val dataStore = appContext.settingsDataStore
            dataStore.edit {
                it[SettingsKeys.filter()] = update.enabled
            }
        }catch (e: Exception){
            Logger.e(e, "While storing filter state")
        }
    }

    private suspend fun storeGoogleLogin(update: FeatureFlagUpdates.GoogleLoginChange){
        try {
            val dataStore = appContext.settingsDataStore
            dataStore.edit {
                it[SettingsKeys.googleLogin()] = update.enabled
            }
        }catch (e: Exception){
            Logger.e(e, "While storing google login state")
        }
    }
    /**
     * ClearFlags is stored under the highQuality key, and highQualityFlow reads that key back as
     * ClearFlags.
     */
    private suspend fun storeHighQuality(preference: FeatureFlagUpdates.ClearFlags) {
        try {
            val dataStore = appContext.settingsDataStore
            dataStore.edit {
                it[SettingsKeys.highQuality()] = preference.enabled
            }
        } catch (e: Exception) {
            Logger.e(e, "While storing use high quality images state")
        }
    }

    private suspend fun storeNewOneUi(update: FeatureFlagUpdates.NewOneUiChange) {
        try {
            val dataStore = appContext.settingsDataStore
            dataStore.edit {
                it[SettingsKeys.newOneUi()] = update.enabled
            }
        } catch (e: Exception) {
            Logger.e(e, "While storing new one ui state")
        }
    }
}
