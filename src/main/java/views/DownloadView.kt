/*
 * View contract for the downloads page. Downloads arrive either as observed LiveData or as plain
 * lists. The view reports progress, empty, retry and per-item error states, and it can open an
 * offline movie.
 */
package views

import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DiffUtil
import app.download.DownloadItem
import app.offline.OfflineMovie
import app.pages.PageStateListener

interface DownloadView : PageStateListener {
    fun showDownloadProgress()
    fun showDownloadError(downloadFileModel: DownloadItem, errorMsg: String)
    fun observeDownloads(data: LiveData<List<DownloadItem>>)
    fun showNewDownloads(newDownloadList: List<DownloadItem>)
    fun showDownloadList(downloadList: List<DownloadItem>)
    fun showDownloadItem(item: DownloadItem)
    fun showDownloadEmpty()
    fun updateDownloadLink(downloadFileModel: DownloadItem, newDownloadLink: String, newHeader: String)
    fun showDownloadRetry()
    fun removeDownload(downloadFile: DownloadItem)
    fun showOfflineMovie(offlineMovie: OfflineMovie)
    /**
     * The caller computes the diff, and the view only dispatches it to its list.
     */
    fun applyDiffResult(diffResult: DiffUtil.DiffResult)
}
