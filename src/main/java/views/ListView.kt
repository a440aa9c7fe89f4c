/*
 * View contract for a list page that also handles app updates, search results, avatar and color,
 * tooltips, dialogs and opening files. List state moves through progress, content, empty, error,
 * retry and message callbacks. Data comes either through observed LiveData or directly as search
 * results paired with their query.
 */
package views

import androidx.lifecycle.LiveData
import app.core.state.StringResource
import app.download.SearchQueryItem
import app.pages.PageStateListener
import com.melvonex.app.features.search.SearchItem
import com.melvonex.app.models.entities.ListDataItem

interface ListView : PageStateListener {
    fun showAvatar(avatarUrl: String?)
    fun showColor(color: String)
    /**
     * Progress is given as a current value against a maximum, not as a percentage.
     */
    fun showUpdateProgress(currentProgress: Int, maxProgress: Int)
    fun showUpdateDialog(appUpdate: ListDataItem.AppUpdate?)
    fun observeList(data: LiveData<List<SearchQueryItem>>)
    fun showTooltip(tooltipType: String?, tooltipText: String?, tooltipColor: String)
    fun hideSuccess()
    fun showAppUpdate(appUpdate: ListDataItem.AppUpdate?)
    fun showParseError(parseError: StringResource)
    fun showQuit()
    fun showDialog()
    fun dismissDialog()
    fun openPath(path: String)
    fun openFile(path: String)
    fun showListEmpty()
    fun showListProgress()
    fun showListError()
    fun hideListProgress()
    fun showListRetry()
    fun showSuccess()
    fun showListContent()
    fun clearList()
    fun showListMessage(msg: StringResource)
    fun showSearchResults(data: List<SearchItem>, query: String)
    fun refreshList()
    /** A forced update is pending: the app closes. */
    fun finishForcedUpdate()
}
