/*
 * Contract for publishing app update offers and downloading them, with one state flow for the
 * offer and another for download progress.
 */
package app.update

import app.config.AppConfig
import app.config.DownloadState
import app.config.UpdateInfo
import app.config.UpdateState
import kotlinx.coroutines.flow.StateFlow

interface AppUpdater {
    val state: StateFlow<UpdateState>

    fun observeState(): StateFlow<DownloadState?>

    fun downloadUpdate()

    fun cancel()

    fun isUpdateRequired(appConfig: AppConfig): Boolean

    suspend fun applyUpdate(update: UpdateInfo): UpdateState
}
