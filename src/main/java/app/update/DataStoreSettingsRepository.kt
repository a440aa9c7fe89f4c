/*
 * Reads and writes remote configuration values in a Preferences DataStore. `observeSettings` maps
 * the store's data into one flow per key and bundles them into `DefaultStoredConfigs`.
 * `updateSettings` copies fields from an `AppConfig` into the store through a fixed sequence of
 * private save steps. Both directions share the same keys from `PreferenceKeys`, so a key written
 * by a save step is the one its matching flow reads.
 */
package app.update

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.config.AppConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class DataStoreSettingsRepository(private val dataStore: DataStore<Preferences>) : SettingsRepository{
    /**
     * Each value is its own flow over `dataStore.data`, so every collector re-reads the whole
     * preferences snapshot and picks one key. A key that was never written gives null rather than
     * a default.
     */
    override fun observeSettings(): StoredConfigsSource {
        val afcn = dataStore.data
            .map { it[PreferenceKeys.getAfcnKey()] }
        val loginUrl = dataStore.data
            .map { it[PreferenceKeys.getLoginUrlKey()] }
        val isCastEnable = dataStore.data
            .map { it[PreferenceKeys.getCastEnabledKey()] }
        val isExploreEnabled = dataStore.data
            .map { it[PreferenceKeys.getExploreEnabledKey()] }
        val isIntroShown = dataStore.data
            .map { it[PreferenceKeys.getIntroEnabledKey()] }
        val isWishListEnabled = dataStore.data
            .map { it[PreferenceKeys.getWishListEnabledKey()] }
        val isSearchEnabled = dataStore.data
            .map { it[PreferenceKeys.getSearchEnabledKey()] }
        val isDebug = dataStore.data
            .map { it[PreferenceKeys.getDebugEnabledKey()] }
        val isCategoryEnabled = dataStore.data
            .map { it[PreferenceKeys.getCategoryEnabledKey()] }
        val minPaymentLogLevel = dataStore.data
            .map { it[PreferenceKeys.getMinPaymentLogLevelKey()] }
        val trackerAbTest = dataStore.data
            .map { it[PreferenceKeys.getTrackerAbTestKey()] }
        val networkType = dataStore.data
            .map { it[PreferenceKeys.getNetworkTypeKey()] }
        val firebaseInstanceId = dataStore.data
            .map { it[PreferenceKeys.getFirebaseInstanceIdKey()] }
        val isDarkThemeEnabled = dataStore.data
            .map { it[PreferenceKeys.getDarkThemeEnabledKey()] }
        val minMovieToWatchBeforeRate = dataStore.data
            .map { it[PreferenceKeys.getMinMovieToWatchBeforeRateKey()] }
        val firebaseToken = dataStore.data
            .map { it[PreferenceKeys.getFirebaseTokenKey()] }
        val isMetrixEnabled = dataStore.data
            .map { it[PreferenceKeys.getMetrixEnabledKey()] }
        val isBranchEnabled = dataStore.data
            .map { it[PreferenceKeys.getBranchEnabledKey()] }
        val isAdjustEnabled = dataStore.data
            .map { it[PreferenceKeys.getAdjustEnabledKey()] }
        val remoteAppLanguage = dataStore.data
            .map { it[PreferenceKeys.getRemoteLanguageKey()] }

        // Arguments are positional, so this order must match the `DefaultStoredConfigs`
        // constructor's parameter order. Swapping two flows of the same type would compile but mix
        // up the settings.
        return DefaultStoredConfigs(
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
     * Each save step runs its own `edit` transaction in turn, so the writes are not applied as one
     * unit. A failure in a later step leaves the earlier steps' values stored.
     */
    override suspend fun updateSettings(appConfig: AppConfig) {
        saveDefaultsIfAbsent(appConfig)
        saveFormatOptions(appConfig)
        saveSyncState(appConfig)
        saveAllPreferences(appConfig)
        saveDisplayOption(appConfig)

        // Written last, and holds the whole config as its `toString()` text rather than as
        // separate fields.
        dataStore.edit {
            it[PreferenceKeys.getRecentConfigReceivedKey()] = appConfig.toString()
        }
    }

    /**
     * Seeds the afcn key from `deviceIdentity` once, then leaves it alone on later updates.
     */
    private suspend fun saveDefaultsIfAbsent(appConfig: AppConfig) {
        val afcn = dataStore.data
            .map { it[PreferenceKeys.getAfcnKey()] }
            .first()

        // Both null and empty count as absent. A stored "" is replaced with `deviceIdentity`,
        // while a stored non-empty value is kept even if the new config carries a different
        // identity.
        if (!afcn.isNullOrEmpty())
            return
        dataStore.edit {
            it[PreferenceKeys.getAfcnKey()] = appConfig.config.deviceIdentity
        }
    }

    /**
     * Overwrites these flags on every update, unlike the afcn key, which is only seeded once.
     */
    private suspend fun saveAllPreferences(appConfig: AppConfig) {
        dataStore.edit {
            it[PreferenceKeys.getDebugEnabledKey()] = appConfig.config.debugEnabled
            it[PreferenceKeys.getSearchEnabledKey()] = appConfig.config.remoteFeaturesConfig.search.isEnabled
            it[PreferenceKeys.getWishListEnabledKey()] = appConfig.config.remoteFeaturesConfig.bookmark.isEnabled
            it[PreferenceKeys.getExploreEnabledKey()] = appConfig.config.remoteFeaturesConfig.explore.isEnabled
            it[PreferenceKeys.getCastEnabledKey()] = appConfig.config.remoteFeaturesConfig.cast.isEnabled
        }
    }

    private suspend fun saveSyncState(appConfig: AppConfig) {
        dataStore.edit {
             it[PreferenceKeys.getTrackerAbTestKey()] = appConfig.trackers.abTest
        }
    }

    /**
     * Stores the three tracking flags from `config.tracking` in one transaction.
     */
    private suspend fun saveFormatOptions(appConfig: AppConfig) {
        dataStore.edit {
            it[PreferenceKeys.getMetrixEnabledKey()] = appConfig.config.tracking.isMetrixEnable
            it[PreferenceKeys.getBranchEnabledKey()] = appConfig.config.tracking.isBranchEnable
            // The `== true` comparison stores false when `isAdjustEnable` is null or false, so
            // this key always receives a non-null Boolean.
            it[PreferenceKeys.getAdjustEnabledKey()] = appConfig.config.tracking.isAdjustEnable == true
        }
    }

    /**
     * Overwrites the stored login URL on every update.
     */
    private suspend fun saveDisplayOption(appConfig: AppConfig) {
        dataStore.edit {
            it[PreferenceKeys.getLoginUrlKey()] = appConfig.config.urls.loginUrl
        }
    }
}
