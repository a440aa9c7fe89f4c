/*
 * Drives an app update screen by merging three streams into one State flow and emitting one-off
 * UpdateEvent values through a channel. At construction it starts collecting the updater's update
 * state, the updater's download state and the installer's state, and each handler reduces its
 * input into stateFlow or queues an effect. The screen calls checkForUpdate to load the remote
 * config and apply its update section, and calls event with UpdateEffect values to deny, leave or
 * go to the store. launchInstaller and the forced-update branch of cancelling only act after a
 * config has been loaded and stored in state.
 */
package update

import android.content.Context
import app.config.AppConfig
import app.config.DownloadState
import app.config.UpdateState
import app.update.UpdateComponent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber
import update.UpdateContract.State
import update.UpdateContract.UpdateEffect
import update.UpdateContract.UpdateEvent

/**
 * All coroutines run in MainScope, so the collectors and state updates run on the main dispatcher;
 * only loadConfig is moved to ioDispatcher.
 */
internal class UpdateViewModel(
    val configFetcher: UpdateComponent,
    private val ioDispatcher: CoroutineDispatcher,
    private val appContext: Context,
    private val apkInstaller: UpdateInstaller,
) : UpdateHandler, CoroutineScope by MainScope() {

    /**
     * UNLIMITED capacity means send never suspends, so effects queue until the effect flow is
     * collected; receiveAsFlow hands each queued effect to only one collector.
     */
    private val internalEffect = Channel<UpdateEvent>(Channel.UNLIMITED)
    override val effect: Flow<UpdateEvent> = internalEffect.receiveAsFlow()

    private val stateFlow: MutableStateFlow<State>
    override val state: StateFlow<State>

    init {
        // Starts with isLoading set so the screen shows progress before checkForUpdate runs.
        stateFlow = MutableStateFlow(State(isLoading = true))
        state = stateFlow.asStateFlow()
        Timber.d("init(%s), state=%s", this, state.value)


        // Each stream gets its own coroutine because collect suspends for as long as its flow
        // keeps emitting, so a single coroutine would never reach the next collector.
        launch {
            configFetcher.getUpdater().state.collect { updateState ->
                handleUpdateViewState(updateState)
            }
        }

        launch {
            configFetcher.getUpdater().observeState().collect { updateState ->
                handleUpdateFileDownloadState(updateState)
            }
        }

        launch {
            apkInstaller.getState().collect { installerState ->
                handleInstallerState(installerState)
            }
        }
    }

    /**
     * Returns at once; the send runs later in a new coroutine on MainScope.
     */
    private fun sendEffect(effect: UpdateEvent) {
        launch {
            internalEffect.send(effect)
        }
    }

    private fun handleInstallerState(installerState: UpdateInstaller.State) {
        Timber.d("handleInstallerState(), state=[%s]", installerState)
        // Only USER_DID_NOT_INSTALL changes anything; every other installer state is logged and
        // left without effect.
        when (installerState.apkInstallState) {
            ApkInstallState.PENDING -> {
            }

            ApkInstallState.INSTALL_PERMISSION_REQUESTED,
            ApkInstallState.INSTALL_PACKAGE_REQUESTED,
                -> {
            }

            ApkInstallState.INSTALL_PERMISSION_NOT_GRANTED,
                -> {
            }

            ApkInstallState.USER_DID_NOT_INSTALL,
                -> {
                // Declining the install is handled like a cancel: a forced update is applied
                // again, otherwise the screen moves on with updateDenied set.
                onUpdateCancelled()
            }

            ApkInstallState.FAILED,
                -> {
            }
        }
    }

    private fun handleUpdateFileDownloadState(downloadState: DownloadState?) {
        Timber.tag("updateModule").d("handleUpdateFileDownloadState=[%s]", downloadState)
        when (downloadState) {
            is DownloadState.Downloading -> onDownloadProgress(downloadState)
            // A Pending download state is treated as completed: isDownloading stays true and a
            // Dismissed effect is emitted.
            DownloadState.Pending -> onDownloadCompleted()
            // Idle resets the downloading flag and emits an Idle effect.
            DownloadState.Idle -> clearUpdateState()
            DownloadState.Cancelled -> {}
            // Nothing has been reported by the downloader yet.
            null -> {}
            is DownloadState.Finished -> startDownload(downloadState.filePath)
            is DownloadState.Failed -> onDownloadFailed(downloadState)
        }
    }

    /**
     * Only Available and StoreUpdate change state; any other update state keeps the flags from
     * before.
     */
    private fun handleUpdateViewState(updateState: UpdateState) {
        Timber.tag("updateModule").d("handleUpdateViewState=[%s]", updateState)
        when (updateState) {
            is UpdateState.Available -> {
                // A file update and a store update exclude each other; setting one clears the other.
                stateFlow.update {
                    it.copy(showFileUpdate = updateState, showStoreUpdate = null)
                }
            }

            is UpdateState.StoreUpdate -> {
                stateFlow.update {
                    it.copy(showFileUpdate = null, showStoreUpdate = updateState)
                }
            }

            else -> {}
        }
    }


    /**
     * Reads the installer's current value, which checkForUpdate sets only when a file update is
     * Available.
     */
    private fun isForced(): Boolean {
        return apkInstaller.getState().value.isForcedUpdate
    }

    private fun clearUpdateState() {
        stateFlow.update {
            it.copy(isDownloading = false)
        }
        sendEffect(UpdateEvent.Idle)
    }

    /**
     * setApkFilePath is awaited before the state marks the file ready, so observers never see a
     * ready flag without the installer holding the path.
     */
    private fun startDownload(filePath: String) {
        launch {
            apkInstaller.setApkFilePath(filePath)
            stateFlow.update {
                it.copy(
                    isDownloading = false,
                    isDownloadReadyToInstall = true,
                    apkFilePath = filePath,
                    downloadFailedException = null,
                )
            }
            // Sent directly rather than through sendEffect, so the effect is queued only after
            // setApkFilePath has returned and the state shows the file as downloaded.
            val changelog = (stateFlow.value.showFileUpdate as? UpdateState.Available)?.releaseNotes.orEmpty()
            internalEffect.send(UpdateEvent.ShowUpdateDownloadFinished(filePath, changelog))
        }
    }

    private fun onDownloadFailed(downloadState: DownloadState.Failed) {
        // The stored download exception is taken from the download event
        stateFlow.update {
            // The stored exception comes from the download event; the effect below carries the same
            // exception.
            it.copy(isDownloading = false, downloadFailedException = downloadState.exception as? Exception)
        }
        // The effect carries the raw exception, while the state keeps it only when it is an
        // Exception and stores null otherwise.
        sendEffect(UpdateEvent.UpdateDownloadFailed(downloadState.exception))
    }

    private fun onDownloadProgress(downloadState: DownloadState.Downloading) {
        // Progress arrives as a percentage, so 45 becomes 0.45f for the state, while the effect
        // below keeps the raw 45.
        val progress = downloadState.progress / 100.0f
        val totalBytes: Int = downloadState.totalBytes
        val soFarBytes: Int = downloadState.soFarBytes


        stateFlow.update {
            it.copy(
                downloadProgress = progress,
                downloadSize = totalBytes,
                downloadedSoFar = soFarBytes,
                isDownloading = true,
            )
        }
        sendEffect(UpdateEvent.UpdateDownloadProgress(downloadState.progress, soFarBytes, totalBytes))

    }

    private fun onDownloadCompleted() {
        stateFlow.update {
            it.copy(isDownloading = true)
        }
        sendEffect(UpdateEvent.Dismissed)
    }

    /**
     * For example, with isForcedUpdate true the updater is cancelled and the update is applied
     * again; with false the screen is told to open the main activity as denied.
     */
    private fun onUpdateCancelled() {
        val forced = isForced()
        Timber.d("onUpdateCancelClicked(), forced=%s", forced)
        configFetcher.getUpdater().cancel()
        if (forced) launchInstaller()
        else startMainActivity(true)
    }


    private fun onPermissionDenied() {
        startMainActivity(true)
    }

    /**
     * Both callers pass true, so leaving through here always records the update as denied.
     */
    private fun startMainActivity(denied: Boolean) {
        Timber.d("startMainActivity(), denied=%s", denied)
        stateFlow.update {
            it.copy(
                startMainActivity = true,
                updateDenied = denied
            )
        }
    }

    /**
     * Runs in the caller's coroutine: it sets loading, loads the config on ioDispatcher, stores
     * it, applies its update section and finally clears loading whatever the outcome.
     */
    override suspend fun checkForUpdate() {
        try {
            Timber.tag("updateModule").d("init1(%s)", this)
            stateFlow.update {
                // Clears the earlier failure and updateDenied so a retry starts from a clean
                // state.
                it.copy(isLoading = true, configLoadFailure = null, updateDenied = false)
            }
            val config: AppConfig = withContext(ioDispatcher) {
                configFetcher.loadConfig()
            }

            stateFlow.update {
                it.copy(appConfig = config, configLoadFailure = null)
            }
            Timber.tag("updateModule").d("appConfig=[%s]", config)

            val hasUpdate = configFetcher.getUpdater().isUpdateRequired(config)
            Timber.tag("updateModule").d("hasUpdate=[%s]", hasUpdate)

            // The returned state decides whether the installer learns the mandatory flag; the
            // updater's own state flow drives the screen through handleUpdateViewState.
            val updateState = configFetcher.getUpdater().applyUpdate(config.update)
            // The installer is told whether the update is forced only when a file update is available.
            if (updateState is UpdateState.Available) {
                apkInstaller.setForcedUpdate(updateState.isMandatory)
            }

            // On success the finally block still runs and clears isLoading before the call
            // returns.
        } catch (e: Exception) {
            // Any failure after the config was stored, for example in applyUpdate, leaves
            // appConfig set beside configLoadFailure.
            Timber.e(e, "While fetching config")
            stateFlow.update {
                it.copy(configLoadFailure = e)
            }
        } finally {
            stateFlow.update {
                it.copy(isLoading = false)
            }
        }
    }

    override fun event(event: UpdateEffect) {
        Timber.d("event=[%s]", event)
        // StartMainActivity goes through onUpdateCancelled rather than straight to the main
        // activity, so a forced update re-applies instead of letting the user leave.
        when (event) {
            UpdateEffect.ShowUpdateDenied -> onPermissionDenied()
            UpdateEffect.StartMainActivity -> onUpdateCancelled()
            UpdateEffect.ShowStoreUpdate -> configFetcher.getUpdater().downloadUpdate()
        }
    }

    /**
     * Does nothing until checkForUpdate has stored a config; otherwise it applies the same update
     * section again in a new coroutine.
     */
    fun launchInstaller() {
        state.value.appConfig?.let { config ->
            launch {
                configFetcher.getUpdater().applyUpdate(config.update)
            }
        }
    }
}
