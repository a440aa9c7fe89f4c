/*
 * Contract for fetching the remote AppConfig and getting an AppUpdater.
 */
package app.update

import app.config.AppConfig

interface UpdateComponent {
    suspend fun loadConfig(): AppConfig
    fun getUpdater(): AppUpdater
}
