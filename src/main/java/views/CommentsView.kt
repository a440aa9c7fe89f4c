/*
 * View contract for a comments page. It shows and refreshes the list, updates single rows, and
 * covers empty, retry and error states, toggle feedback and notices after a comment is added,
 * removed or fails to send.
 */
package views

import app.core.state.StringResource
import app.pages.PageStateListener
import com.melvonex.app.models.entities.Comment

interface CommentsView : PageStateListener {
    fun showOtherComments(otherComments: List<Comment>, isRefresh: Boolean)
    fun showEmptyState()
    fun showRetry()
    fun showToggleError(toggleFailMessage: String)
    /**
     * The position is the row to update.
     */
    fun updateComment(comment: Comment, commentPosition: Int)
    fun showCommentError(message: StringResource)
    fun showToggleMessage(toggleMessage: String)
    fun hideCommentProgress()
    fun refreshComments()
    fun scrollToTop()
    fun onCommentRemoved()
    fun onCommentAdded()
    fun showSendError(message: StringResource?)
}
