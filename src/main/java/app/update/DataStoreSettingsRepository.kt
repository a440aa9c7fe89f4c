package app.update

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.config.AppConfig2
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Every setting is read from and written to the one DataStore passed in.
 */
class DataStoreSettingsRepository(private val dataStore: DataStore<Preferences>) : SettingsRepository{
    /**
     * Each value is its own flow over the same data stream, so a collector sees a key as null
     * until it has been written.
     */
    override fun observeSettings(): StoredConfigsSource {
        val afcn = dataStore.data
            .map { it[PreferenceKeys.afcn] }
        val loginUrl = dataStore.data
            .map { it[PreferenceKeys.loginUrl] }
        val isCastEnable = dataStore.data
            .map { it[PreferenceKeys.isCastEnabled] }
        val isExploreEnabled = dataStore.data
            .map { it[PreferenceKeys.isExploreEnabled] }
        val isIntroShown = dataStore.data
            .map { it[PreferenceKeys.isIntroShown] }
        val isWishListEnabled = dataStore.data
            .map { it[PreferenceKeys.isWishListEnabled] }
        val isSearchEnabled = dataStore.data
            .map { it[PreferenceKeys.isSearchEnabled] }
        val isDebug = dataStore.data
            .map { it[PreferenceKeys.isDebugEnabled] }
        val isCategoryEnabled = dataStore.data
            .map { it[PreferenceKeys.isCategoryEnabled] }
        val minPaymentLogLevel = dataStore.data
            .map { it[PreferenceKeys.minPaymentLogLevel] }
        val trackerAbTest = dataStore.data
            .map { it[PreferenceKeys.trackerAbTest] }
        val networkType = dataStore.data
            .map { it[PreferenceKeys.networkType] }
        val firebaseInstanceId = dataStore.data
            .map { it[PreferenceKeys.firebaseInstanceId] }
        val isDarkThemeEnabled = dataStore.data
            .map { it[PreferenceKeys.isDarkThemeEnabled] }
        val minMovieToWatchBeforeRate = dataStore.data
            .map { it[PreferenceKeys.minMovieToWatchBeforeRate] }
        val firebaseToken = dataStore.data
            .map { it[PreferenceKeys.firebaseToken] }
        val isMetrixEnabled = dataStore.data
            .map { it[PreferenceKeys.isMetrixEnabled] }
        val isBranchEnabled = dataStore.data
            .map { it[PreferenceKeys.isBranchEnabled] }
        val isAdjustEnabled = dataStore.data
            .map { it[PreferenceKeys.isAdjustEnabled] }
        val remoteAppLanguage = dataStore.data
            .map { it[PreferenceKeys.remoteAppLanguage] }

        return StoredConfigs(
            afcn,
            loginUrl,
            isCastEnable,
            isExploreEnabled,
            isIntroShown,
            isWishListEnabled,
            isSearchEnabled,
            isDebug,
            isCategoryEnabled,
            minPaymentLogLevel,
            trackerAbTest,
            networkType,
            firebaseInstanceId,
            isDarkThemeEnabled,
            minMovieToWatchBeforeRate,
            firebaseToken,
            isMetrixEnabled,
            isBranchEnabled,
            isAdjustEnabled,
            remoteAppLanguage
        )
    }

    /**
     * Each save step runs its own edit transaction, so a failure partway leaves the earlier steps
     * persisted and the later ones unwritten.
     */
    override suspend fun updateSettings(appConfig: AppConfig2) {
        saveDefaultsIfAbsent(appConfig)
        saveFormatOptions(appConfig)
        saveSyncState(appConfig)
        saveAllPreferences(appConfig)
        saveDisplayOption(appConfig)

        // The full config string is written last, after every individual key has been saved.
        dataStore.edit {
            it[PreferenceKeys.appConfigString] = appConfig.toString()
        }
    }

    private suspend fun saveDefaultsIfAbsent(appConfig: AppConfig2) {
        // first() takes only the current snapshot rather than observing later changes.
        val afcn = dataStore.data
            .map { it[PreferenceKeys.afcn] }
            .first()

        // An afcn already stored and non-empty is kept, so later configs never overwrite it; a
        // null or empty stored value lets this config's afcn be written.
        if (!afcn.isNullOrEmpty())
            return
        dataStore.edit {
            it[PreferenceKeys.afcn] = appConfig.config.afcn
        }
    }

    private suspend fun saveAllPreferences(appConfig: AppConfig2) {
        // These five flags are written in one edit, so they are committed together.
        dataStore.edit {
            it[PreferenceKeys.isDebugEnabled] = appConfig.config.isDebugEnabled
            it[PreferenceKeys.isSearchEnabled] = appConfig.config.features.search.isSearchEnabled
            it[PreferenceKeys.isWishListEnabled] = appConfig.config.features.wishList.isWishListEnabled
            it[PreferenceKeys.isExploreEnabled] = appConfig.config.features.explore.isExploreEnabled
            it[PreferenceKeys.isCastEnabled] = appConfig.config.features.cast.isCastEnabled
        }
    }

    private suspend fun saveSyncState(appConfig: AppConfig2) {
        dataStore.edit {
             it[PreferenceKeys.trackerAbTest] = appConfig.trackers.trackerAbTest
        }
    }

    private suspend fun saveFormatOptions(appConfig: AppConfig2) {
        dataStore.edit {
            it[PreferenceKeys.isMetrixEnabled] = appConfig.config.update.isMetrixEnabled
            it[PreferenceKeys.isBranchEnabled] = appConfig.config.update.isBranchEnabled
            // The comparison with true turns a null isAdjustEnabled into false, so a missing value
            // is stored as disabled.
            it[PreferenceKeys.isAdjustEnabled] = appConfig.config.update.isAdjustEnabled == true
        }
    }

    private suspend fun saveDisplayOption(appConfig: AppConfig2) {
        dataStore.edit {
            it[PreferenceKeys.loginUrl] = appConfig.config.network.loginUrl
        }
    }
}
