/*
 * Turns an UpdateInfo from the config into an UpdateState held in a StateFlow, and hands
 * downloading and cancelling to a FileDownloader. applyUpdate has to run before downloadUpdate,
 * because the download URL is read from the state applyUpdate last published. Download progress
 * comes straight from the downloader's own flow and is kept apart from the update state.
 */
package app.update

import app.config.AppConfig
import app.config.DownloadState
import app.config.UpdateInfo
import app.config.UpdateState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class AppUpdaterImpl(
    private val fileUpdate: FileDownloader,
    private val forced: Boolean,
) : AppUpdater {
    /**
     * Starts Idle, and only applyUpdate writes to it.
     */
    private val stateFlow = MutableStateFlow<UpdateState>(UpdateState.Idle)

    override fun cancel() {
        fileUpdate.cancel()
    }

    override fun observeState(): StateFlow<DownloadState?> {
        return fileUpdate.state
    }

    override fun downloadUpdate() {
        // Uses the URL of whatever state applyUpdate last published; before that, the state is
        // Idle, which has no URL, so nothing is downloaded.
        stateFlow.value.url()?.let(::downloadUrl)
    }

    override fun isUpdateRequired(appConfig: AppConfig): Boolean {
        val update = appConfig.update
        // Any value other than NoUpdate counts as required, whether or not its forceUpdate flag is
        // set.
        return update != UpdateInfo.NoUpdate
    }

    // Publishes the state matching the given update and returns it.
    override suspend fun applyUpdate(update: UpdateInfo): UpdateState {
        val version = update.version
        // Any UpdateInfo other than a file or store update resets the state to Idle, so a later
        // downloadUpdate does nothing.
        val newState =
            when (update) {
                is UpdateInfo.FileUpdate ->
                    UpdateState.Available(
                        version = version,
                        url = update.fileUrl,
                        isMandatory = update.forceUpdate,
                        releaseNotes = update.changelog,
                    )

                is UpdateInfo.StoreUpdate ->
                    UpdateState.StoreUpdate(
                        version = version,
                        url = update.storeUrl,
                        isMandatory = update.forceUpdate,
                        releaseNotes = update.changelog,
                    )

                else -> UpdateState.Idle
            }
        stateFlow.update { newState }
        return newState
    }

    /**
     * Each read wraps the same stateFlow as read-only, so callers see applyUpdate's writes but
     * cannot set the state.
     */
    override val state: StateFlow<UpdateState>
        get() = stateFlow.asStateFlow()

    /**
     * Public, so a caller can download any URL without going through the published state.
     */
    fun downloadUrl(url: String) {
        fileUpdate.download(url)
    }
}
