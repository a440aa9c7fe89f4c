/*
 * Turns FileDownloader callbacks into a single StateFlow of download state. Error, completion and
 * progress callbacks each replace the state, while warn, pending and paused only log.
 * UpdateDownloader calls markStarted before enqueueing, so observers see Starting before any
 * progress. StateFlow keeps only the latest value, so slow collectors may skip progress steps.
 */
package update2

import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import logging.Logger

class DownloadListener : FileDownloadListener() {

    private val mutableState = MutableStateFlow<DownloadState>(DownloadState.Idle)
    private val state: StateFlow<DownloadState> = mutableState.asStateFlow()

    /**
     * Returns the lifecycle state of downloading, allows observers to observe changes in download
     * state.
     */
    val stateFlow: StateFlow<DownloadState>
        get() = state

    private fun setState(newState: DownloadState) {
        mutableState.value = newState
    }

    override fun error(task: BaseDownloadTask?, throwable: Throwable) {
        Logger.e(throwable, "error: [%s]", task)
        setState(DownloadState.Failed(throwable))
    }

    override fun completed(task: BaseDownloadTask?) {
        Logger.i("completed: [%s]", task)
        // The path is null when the task is null; UpdateDownloader turns a null or empty path into
        // a failure.
        setState(DownloadState.Finished(task?.path))
    }

    override fun warn(task: BaseDownloadTask?) {
        Logger.i("warn: [%s]", task)
    }

    override fun progress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
        // Example: 250 of 1000 bytes gives 0.25; with totalBytes 0 the float division gives NaN or
        // Infinity and does not throw.
        val progress = soFarBytes.toFloat() / totalBytes
        setState(
            DownloadState.Downloading(
                soFarBytes = soFarBytes,
                totalBytes = totalBytes,
                progress = progress
            )
        )
        Logger.i(
            "progress: [%s], [%d|%d->%f]",
            task,
            soFarBytes,
            totalBytes,
            progress
        )
    }

    override fun pending(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
        Logger.i("pending: [%s], [%d|%d]", task, soFarBytes, totalBytes)
    }

    override fun paused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
        // Pausing leaves the state alone, so observers keep the last Downloading value.
        Logger.i("DownloadStatus: [%s]", "Paused")
    }

    fun markStarted() {
        mutableState.value = DownloadState.Starting
    }

    sealed class DownloadState {
        object Idle : DownloadState()
        object Starting : DownloadState()
        data class Downloading(
            val soFarBytes: Int,
            val totalBytes: Int,
            val progress: Float,
        ) : DownloadState()

        data class Finished(val filePath: String?) : DownloadState()
        data class Failed(val throwable: Throwable?) : DownloadState()
    }
}
