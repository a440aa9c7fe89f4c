package app.update

import app.config.AppConfig
import app.config.UpdateInfo
import app.config.UpdateState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The forced flag is stored but not read by any method here.
 */
class AppUpdaterImpl(
    private val fileUpdate: FileDownloader,
    private val forced: Boolean,
) : AppUpdater {
    private val stateFlow = MutableStateFlow<UpdateState>(UpdateState.Idle)

    override fun cancel() {
        fileUpdate.cancel()
    }

    override fun observeState(): StateFlow<UpdateState?> {
        return fileUpdate.state
    }

    override fun downloadUpdate() {
        // Uses the URL of whatever state applyUpdate last published; before that, the state is
        // Idle.
        downloadUrl(stateFlow.value.url())
    }

    override fun isUpdateRequired(appConfig: AppConfig): Boolean {
        val update = appConfig.update
        // Any update other than NoUpdate counts as required, including optional ones.
        return update != UpdateInfo.NoUpdate
    }

    // Publishes the state matching the given update and returns it.
    override suspend fun applyUpdate(update: UpdateInfo): UpdateState {
        // Read before the type check, so every UpdateInfo kind must supply a version.
        val version = update.version()
        val newState =
            when (update) {
                is UpdateInfo.Available ->
                    UpdateState.Available(
                        version = version,
                        url = update.downloadUrl(),
                        isMandatory = update.isMandatory(),
                        releaseNotes = update.releaseNotes(),
                    )

                is UpdateInfo.Mandatory ->
                    UpdateState.Downloading(
                        forced = update.isForced(),
                        version = version,
                        url = update.downloadUrl(),
                        isMandatory = update.isMandatory(),
                        releaseNotes = update.releaseNotes(),
                    )

                else -> UpdateState.Idle
            }
        // Publishes first so collectors see the new state by the time the caller receives it.
        stateFlow.update { newState }
        return newState
    }

    override val state: StateFlow<UpdateState>
        get() = stateFlow.asStateFlow()

    fun downloadUrl(url: String) {
        fileUpdate.download(url)
    }
}
