/*
 * Drives an update download and exposes it as the app's DownloadState, which starts as Cancelled.
 * It owns one DownloadListener and collects its states on the main scope, mapping each one across.
 * download needs a folder, marks the listener started, and enqueues the task; cancel pauses the
 * tasks tied to that listener.
 */
package update2

import app.config.DownloadState
import app.config.DownloadState.Cancelled
import app.config.DownloadState.Downloading
import app.config.DownloadState.Failed
import app.config.DownloadState.Finished
import app.config.DownloadState.Pending
import app.update.FileDownloader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.io.FileNotFoundException
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import logging.Logger

class UpdateDownloader @Inject constructor(
    private val downloader: UpdateFileDownloader,
) : FileDownloader, CoroutineScope {
    /**
     * The getter reads scope only when called, so it works even though scope is declared below it.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
    private val scope = MainScope()
    private val listener = DownloadListener()
    private val mutableState = MutableStateFlow<DownloadState>(Cancelled)
    override val state: StateFlow<DownloadState> = mutableState.asStateFlow()

    /**
     * This block runs after scope, listener and mutableState are set, because it follows them in
     * declaration order.
     */
    init {
        launch {
            listener.stateFlow.collectLatest {
                Logger.d("_downloadListener.state.collectLatest=[%s]", it)
                // Starting maps to Pending and Idle to Cancelled; a Finished with a null or empty
                // path becomes Failed with FileNotFoundException.
                val newValue = when (it) {
                    is DownloadListener.DownloadState.Downloading -> Downloading(
                        soFarBytes = it.soFarBytes,
                        totalBytes = it.totalBytes,
                        progress = it.progress
                    )
                    is DownloadListener.DownloadState.Failed -> Failed(it.throwable)
                    is DownloadListener.DownloadState.Finished -> it.filePath?.takeIf(String::isNotEmpty)?.let { path ->
                        Finished(path)
                    } ?: Failed(FileNotFoundException("file path was empty after download"))
                    DownloadListener.DownloadState.Starting -> Pending
                    DownloadListener.DownloadState.Idle -> Cancelled
                }
                mutableState.update { newValue }
            }
        }
    }

    override fun download(url: String) {
        val downloadFolder = downloader.downloadFolder

        // With no folder nothing is queued, and the state stays as it was.
        if (downloadFolder == null) {
            Logger.d("downloadFolder was null, no where to create update file!, skipping file update")
            return
        } else {
            listener.markStarted()
            downloader.enqueueDownload(
                updateUrl = url,
                downloadFolder = downloadFolder,
                downloadListener = listener
            )
        }
    }

    override fun cancel() {
        downloader.removeListener(listener)
    }
}
