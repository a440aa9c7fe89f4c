/*
 * Hides the download library: enqueueDownload returns an Int, downloadFolder is null when there is
 * nowhere to save, and removeListener stops a listener's tasks.
 */
package update2

import com.liulishuo.filedownloader.FileDownloadListener
import java.io.File

interface UpdateFileDownloader {
    fun enqueueDownload(
        updateUrl: String,
        downloadFolder: File,
        downloadListener: FileDownloadListener,
    ): Int

    val downloadFolder: File?
    fun removeListener(downloadListener: FileDownloadListener)
}
