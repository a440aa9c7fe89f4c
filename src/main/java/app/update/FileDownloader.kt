/*
 * Contract for downloading a URL, with cancel and a nullable progress state.
 */
package app.update

import app.config.DownloadState
import kotlinx.coroutines.flow.StateFlow

interface FileDownloader {
    val state: StateFlow<DownloadState?>

    fun download(url: String)

    fun cancel()
}
