/*
 * Implements UpdateFileDownloader on top of the FileDownloader library. It picks the external
 * cache folder, derives a target file from the update URL, and starts a task that reports to the
 * given listener.
 */
package update2

import android.content.Context
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import java.io.File
import java.io.IOException
import java.net.URL
import javax.inject.Inject
import logging.Logger
import dagger.hilt.android.qualifiers.ApplicationContext

class FileDownloaderImpl @Inject constructor(
    @ApplicationContext
    private val context: Context,
) : UpdateFileDownloader {
    /**
     * Returns the id from start(); a malformed updateUrl makes the URL constructor throw before
     * anything is queued.
     */
    override fun enqueueDownload(
        updateUrl: String,
        downloadFolder: File,
        downloadListener: FileDownloadListener,
    ): Int = URL(updateUrl).let { url ->
        val downloadFile = resolveTargetFile(downloadFolder, url)
        Logger.d("downloadFile:[%s], downloadUrl:[%s]", downloadFile, updateUrl)

        FileDownloader.getImpl().create(updateUrl)
            .setPath(downloadFile.absolutePath)
            .setAutoRetryTimes(3)
            .setForceReDownload(false)
            .setForceReDownload(false)
            .setListener(downloadListener)
            .setCallbackProgressMinInterval(1000)
            .start()
    }

    private fun resolveTargetFile(downloadFolder: File, url: URL): File {
        val targetPath = downloadFolder.toString() + File.separator + url.file
        val targetFile = File(targetPath)
        val basePath = downloadFolder.canonicalPath
        // url.file is the path plus any query, such as /v2/app.apk?x=1. The canonical check keeps
        // the target inside the folder; a path such as /../../x resolves outside it and falls back
        // to the last path segment.
        if (targetFile.canonicalPath.startsWith(basePath + File.separator)) {
            return targetFile
        }
        // Example: /files/app.apk falls back to app.apk; a URL with no path gives an empty name
        // and require throws IllegalArgumentException.
        val name = File(url.path).name
        require(name.isNotEmpty() && name != "." && name != "..") {
            "update url has no usable file name: $url"
        }
        return File(downloadFolder, name)
    }

    override val downloadFolder: File?
        get() {
            val downloadsDir: File? = context.externalCacheDir
            val dirExists = downloadsDir?.let(File::exists)
            Logger.d("downloadsDir:[%s], exists:[%b]", downloadsDir, dirExists)
            // mkdirs runs only when the folder is known to be missing; a null externalCacheDir
            // skips it.
            if (dirExists == false) {
                val mkdirResult: Boolean? = downloadsDir?.mkdirs()
                Logger.d("mkdirResult:[%b]", mkdirResult)
            }

            val noMediaFile = File(downloadsDir, ".nomedia")
            val createResult = try {
                noMediaFile.createNewFile()
            } catch (e: IOException) {
                Logger.d("NoMedia:[%s], create failed:[%s]", noMediaFile, e.message)
                // Returns null only when creating .nomedia throws; an existing file makes
                // createNewFile return false, and the folder is still returned.
                return null
            }
            Logger.d("NoMedia:[%s], createResult:[%b]", noMediaFile, createResult)
            return downloadsDir
        }

    override fun removeListener(downloadListener: FileDownloadListener) {
        FileDownloader.getImpl().pause(downloadListener)
    }
}
