/*
 * Declares how stored settings are read as a StoredConfigsSource and how values taken from an
 * AppConfig are saved.
 */
package app.update

import app.config.AppConfig

/** Reads the stored app settings as flows and saves the values of a freshly loaded app config. */
interface SettingsRepository {
    fun observeSettings(): StoredConfigsSource

    suspend fun updateSettings(appConfig: AppConfig)
}
