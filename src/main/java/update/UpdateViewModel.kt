package update

import android.content.Context
import app.config.AppConfig2
import app.config.FileUpdateDownloadState
import app.config.UpdateViewState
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
import update.UpdateScreen.UpdateEffect
import update.UpdateScreen.UpdateEvent
import update.UpdateScreen.UpdateUiState

internal class UpdateViewModel(
    val configFetcher: UpdateComponent,
    private val ioDispatcher: CoroutineDispatcher,
    private val appContext: Context,
    private val apkInstaller: ApkInstaller,
) : UpdateContract, CoroutineScope by MainScope() {

    /**
     * UNLIMITED capacity keeps send from suspending, so effects are queued in order even when
     * nobody is collecting yet.
     */
    private val internalEffect = Channel<UpdateEffect>(Channel.UNLIMITED)
    /**
     * receiveAsFlow hands each effect to a single collector once; a second collector would split
     * the effects between them.
     */
    override val effect: Flow<UpdateEffect> = internalEffect.receiveAsFlow()

    private val stateFlow: MutableStateFlow<UpdateUiState>
    override val state: StateFlow<UpdateUiState>

    init {
        // Starts with isProcessing set so the screen shows progress before fetchConfig runs.
        stateFlow = MutableStateFlow(UpdateUiState(isProcessing = true))
        state = stateFlow.asStateFlow()
        Timber.d("init(%s), state=%s", this, state.value)


        // Three separate collectors, because a collect on one source suspends until that flow ends
        // and would block the others.
        launch {
            configFetcher.updater.state.collect { updateState ->
                handleUpdateViewState(updateState)
            }
        }

        launch {
            configFetcher.updater.observeState().collect { updateState ->
                handleUpdateFileDownloadState(updateState)
            }
        }

        launch {
            apkInstaller.state.collect { installerState ->
                handleInstallerState(installerState)
            }
        }
    }

    private fun sendEffect(effect: UpdateEffect) {
        launch {
            internalEffect.send(effect)
        }
    }

    private fun handleInstallerState(installerState: ApkInstaller.State) {
        Timber.d("handleInstallerState(), state=[%s]", installerState)
        when (installerState.status) {
            InstallStatus.PENDING -> {
            }

            InstallStatus.INSTALL_PERMISSION_REQUESTED,
            InstallStatus.INSTALL_PACKAGE_REQUESTED,
                -> {
            }

            InstallStatus.INSTALL_PERMISSION_NOT_GRANTED,
                -> {
            }

            InstallStatus.USER_DID_NOT_INSTALL,
                -> {
                // The user backing out of the install is handled the same as pressing cancel, so a
                // forced update is offered again.
                onUpdateCancelled()
            }

            InstallStatus.FAILED,
                -> {
            }
        }
    }

    private fun handleUpdateFileDownloadState(downloadState: FileUpdateDownloadState) {
        Timber.tag("updateModule").d("handleUpdateFileDownloadState=[%s]", downloadState)
        when (downloadState) {
            is FileUpdateDownloadState.Downloading -> onDownloadProgress(downloadState)
            // A Pending download state is treated as completed: isDownloading stays true and a
            // DownloadCompleted effect is emitted.
            FileUpdateDownloadState.Pending -> onDownloadCompleted()
            FileUpdateDownloadState.Idle -> clearUpdateState()
            FileUpdateDownloadState.Cancelled -> {}
            is FileUpdateDownloadState.Finished -> startDownload(downloadState.filePath)
            is FileUpdateDownloadState.Failed -> onDownloadFailed(downloadState)
        }
    }

    private fun handleUpdateViewState(updateState: UpdateViewState) {
        Timber.tag("updateModule").d("handleUpdateViewState=[%s]", updateState)
        when (updateState) {
            is UpdateViewState.Available -> {
                // Available and NotAvailable exclude each other; setting one clears the other.
                stateFlow.update {
                    it.copy(hasUpdate = updateState, hasNoUpdate = null)
                }
            }

            is UpdateViewState.NotAvailable -> {
                stateFlow.update {
                    it.copy(hasUpdate = null, hasNoUpdate = updateState)
                }
            }

            else -> {}
        }
    }


    private fun isForced(): Boolean {
        return stateFlow.value.isForced
    }

    private fun clearUpdateState() {
        stateFlow.update {
            it.copy(isDownloading = false)
        }
        sendEffect(UpdateEffect.Reset)
    }

    private fun startDownload(filePath: String) {
        launch {
            apkInstaller.setFile(filePath)
            stateFlow.update {
                it.copy(
                    isDownloading = false,
                    isDownloaded = true,
                    hasUpdated = filePath,
                    downloadException = null,
                )
            }
            // Sent directly rather than through sendEffect, so the effect is queued only after
            // setFile has returned and the state shows the file as downloaded.
            internalEffect.send(UpdateEffect.StartDownload(filePath, stateFlow.value.updateInfo))
        }
    }

    private fun onDownloadFailed(downloadState: FileUpdateDownloadState.Failed) {
        // The stored download exception is taken from the current state's failure
        stateFlow.update {
            // The stored exception comes from the state's own failed field, not from the download
            // event; only the effect below carries the event's exception.
            it.copy(isDownloading = false, downloadException = it.failed)
        }
        sendEffect(UpdateEffect.DownloadFailed(downloadState.exception))
    }

    private fun onDownloadProgress(downloadState: FileUpdateDownloadState.Downloading) {
        // Progress arrives as a percentage and is stored as a fraction, e.g. 45 becomes 0.45f; the
        // effect keeps the raw percentage.
        val progress = downloadState.progress / 100.0f
        val totalBytes: Int = downloadState.totalBytes
        val soFarBytes: Int = downloadState.soFarBytes


        stateFlow.update {
            it.copy(
                progress = progress,
                totalBytes = totalBytes,
                soFarBytes = soFarBytes,
                isDownloading = true,
            )
        }
        sendEffect(UpdateEffect.DownloadProgress(downloadState.progress, soFarBytes, totalBytes))

    }

    private fun onDownloadCompleted() {
        stateFlow.update {
            it.copy(isDownloading = true)
        }
        sendEffect(UpdateEffect.DownloadCompleted)
    }

    private fun onUpdateCancelled() {
        val forced = isForced()
        Timber.d("onUpdateCancelClicked(), forced=%s", forced)
        configFetcher.updater.cancel()
        // A forced update cannot be skipped: cancelling re-applies the update instead of opening
        // the app.
        if (forced) launchInstaller()
        else startMainActivity(true)
    }


    private fun onPermissionDenied() {
        startMainActivity(true)
    }

    private fun startMainActivity(denied: Boolean) {
        Timber.d("startMainActivity(), denied=%s", denied)
        stateFlow.update {
            it.copy(
                startApp = true,
                startAppDenied = denied
            )
        }
    }

    override suspend fun fetchConfig(): FetchResult? {
        var fetchResult: FetchResult? = null
        try {
            Timber.tag("updateModule").d("init1(%s)", this)
            stateFlow.update {
                // Clears the earlier failure and startAppDenied so a retry starts from a clean
                // state.
                it.copy(isProcessing = true, failed = null, startAppDenied = false)
            }
            // Loading runs on ioDispatcher; the state updates after it run on the main scope.
            val config: AppConfig2 = withContext(ioDispatcher) {
                configFetcher.loadConfig()
            }

            stateFlow.update {
                it.copy(config = config, failed = null)
            }
            Timber.tag("updateModule").d("appConfig=[%s]", config)

            val hasUpdate = configFetcher.updater.isUpdateRequired(config)
            Timber.tag("updateModule").d("hasUpdate=[%s]", hasUpdate)

            val updateState = configFetcher.updater.applyUpdate(config.update)
            // The installer is given the download URL only when an update is available.
            if (updateState is UpdateViewState.Available) {
                apkInstaller.setSource(config.update.downloadUrl)
            }

            fetchResult = FetchResult(
                trackers = config.config.trackers,
                watermarkConfig = ConfigInfo(
                    appId = config.tvConfig.appId,
                    minVersion = config.tvConfig.minVersion,
                    apiKey = config.tvConfig.apiKey,
                    endpoint = config.tvConfig.endpoint,
                    timeout = config.tvConfig.timeout
                ),
                updateState = updateState,
            )

            // On success the finally block still runs and clears isProcessing before the result
            // reaches the caller.
            return fetchResult
        } catch (e: Exception) {
            Timber.e(e, "While fetching config")
            stateFlow.update {
                it.copy(failed = e)
            }
        } finally {
            stateFlow.update {
                it.copy(isProcessing = false)
            }
        }
        return fetchResult
    }

    override fun event(event: UpdateEvent) {
        Timber.d("event=[%s]", event)
        when (event) {
            UpdateEvent.PermissionDenied -> onPermissionDenied()
            UpdateEvent.CancelClicked -> onUpdateCancelled()
            UpdateEvent.DownloadClicked -> configFetcher.updater.downloadUpdate()
        }
    }

    fun launchInstaller() {
        // Does nothing when no config has been loaded yet.
        state.value.config?.let { config ->
            launch {
                configFetcher.updater.applyUpdate(config.update)
            }
        }
    }
}
