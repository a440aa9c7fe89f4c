/*
 * Presents a movie's comment thread to a CommentsView: it loads pages of comments, posts new
 * comments and sends like or dislike votes, each through its own use case and RxJava subscription.
 * setMovieUid must be called before loading or sending. onDataLoad fetches the first page, and
 * loadNextPage follows the forward cursor kept from the last response that reported a further
 * page. The view is held weakly, so results that arrive after it is collected are dropped.
 * detachView disposes the three in-flight subscriptions.
 */
package app.detail.presenter2

import app.boxing.ofString
import app.core.state.ErrorCodeMapper
import app.domain.actions.ItemLookupUseCase
import app.domain.actions.PostCommentUseCase
import app.pagination.ApiPagination
import app.pages.PageStateListener
import presenter.Presenter
import com.melvonex.app.features.detail.CommentResponseWrapperToOldCommentResponse
import com.melvonex.app.features.detail.GetMovieCommentsUsecase
import com.melvonex.app.features.detail.UserRate
import com.melvonex.app.models.entities.Comment
import com.melvonex.app.models.entities.OldCommentResponse
import com.melvonex.app.models.entities.SendCommentResponseWrapper
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import timber.log.Timber
import views.CommentsView
import java.lang.ref.WeakReference
import javax.inject.Inject

class CommentPresenter @Inject constructor(
    private val getMovieCommentsUsecase: GetMovieCommentsUsecase,
    private val getToggleCommentLikeUsecase: ItemLookupUseCase,
    private val getSendCommentUsecase: PostCommentUseCase,
) : Presenter {

    /**
     * Replaced only when a response reports a next page; loadNextPage reads its pagingForward
     * cursor.
     */
    private var commentPaging: ApiPagination? = null
    private var movieUid: String? = null
    private var loadDisposable: Disposable? = null
    private var sendDisposable: Disposable? = null
    private var likeDisposable: Disposable? = null
    private var viewRef: WeakReference<CommentsView>? = null

    override fun attachView(view: PageStateListener) {
        viewRef = WeakReference<CommentsView>(view as CommentsView)
    }

    override fun detachView() {
        loadDisposable?.dispose()
        sendDisposable?.dispose()
        likeDisposable?.dispose()
    }

    override fun onStart() {
    }

    override fun onStop() {
    }

    override fun onPause() {
    }

    override fun onDataLoad(refresh: Boolean) {
        loadComments(refresh, false)
    }

    private fun loadComments(isRefresh: Boolean, isLoadMore: Boolean) {
        // Without a uid there is nothing to load, so the empty state is shown and the load stops
        // here.
        if (movieUid == null) {
            viewRef?.get()?.showEmptyState()
            return
        }
        val wrapperObservable: Single<OldCommentResponse>
        // Refresh wins over load-more, so loadComments(true, true) restarts from the first page
        // through execute.
        if (!isRefresh && isLoadMore) {
            // With no forward cursor recorded, the call returns without telling the view anything.
            if (commentPaging?.pagingForward == null) {
                return
            }
            viewRef?.get()?.onLoadStarted()
            wrapperObservable = getMovieCommentsUsecase.loadMore(commentPaging?.pagingForward!!)
                .compose(CommentResponseWrapperToOldCommentResponse())
        } else {
            viewRef?.get()?.onLoadStarted()
            wrapperObservable = getMovieCommentsUsecase.execute(movieUid!!)
                .compose(CommentResponseWrapperToOldCommentResponse())
        }

        loadDisposable = wrapperObservable
            .subscribe({ response: OldCommentResponse -> handleCommentsResponse(isRefresh, response) },
                { e: Throwable -> handleCommentsError(e) },
            )

    }

    /**
     * The order matters: on a refresh, onAllPagesReset runs before showOtherComments(list, true),
     * so the view clears before the new first page arrives, and onLoadFinished always comes last.
     */
    private fun handleCommentsResponse(isRefresh: Boolean, response: OldCommentResponse) {
        if (response.hasNextPage()) {
            commentPaging = response.ui
        } else {
            viewRef?.get()?.onAllPagesLoaded()
        }
        if (isRefresh) {
            viewRef?.get()?.onAllPagesReset()
        }
        // A null or empty list shows the empty state, even when it comes from a later page.
        if (response.commentlist == null || response.commentlist!!.isEmpty()) {
            viewRef?.get()?.showEmptyState()
        } else {
            viewRef?.get()?.showOtherComments(response.commentlist, isRefresh)
        }
        viewRef?.get()?.onLoadFinished()
    }

    /**
     * The error is shown as a mapped message, and onLoadFinished still follows so the progress
     * state ends.
     */
    private fun handleCommentsError(e: Throwable) {
        e.printStackTrace()
        viewRef?.get()?.onLoadFailed(ErrorCodeMapper.INSTANCE.toMessage(e))
        viewRef?.get()?.onLoadFinished()
    }

    fun loadNextPage() {
        loadComments(false, true)
    }

    fun setMovieUid(uid: String?) {
        this.movieUid = uid
    }

    /**
     * A blank body such as "  " never reaches the use case; the view is told through
     * onCommentRemoved instead. Otherwise movieUid must already be set.
     */
    fun sendComment(commentBody: String, isSpoiler: Boolean) {
        if (commentBody.trim().isEmpty()) {
            viewRef?.get()?.onCommentRemoved()
            return
        }
        viewRef?.get()?.refreshComments()
        sendDisposable = getSendCommentUsecase.execute(movieUid!!, commentBody, isSpoiler)
            .subscribe({ wrapper -> handleSendCommentResponse(wrapper) },
                ::handleSendCommentError
            )
    }

    /**
     * onCommentAdded is called for every reply before the message is checked.
     */
    private fun handleSendCommentResponse(wrapper: SendCommentResponseWrapper?) {
        viewRef?.get()?.onCommentAdded()

        // A null wrapper, a null or blank message ends handling here, with nothing further shown.
        val message = wrapper?.data?.message?.ifBlank { null } ?: return

        // Display the message.
        when (wrapper.data?.type) {
            Comment.Type.SUCCEEDED ->
                viewRef?.get()?.showCommentError(message.ofString())
            Comment.Type.FAILED ->
                viewRef?.get()?.showSendError(message.ofString())
            null ->
                Unit
        }
    }

    /**
     * A failed send is logged, still ends the pending state through onCommentAdded, then shows the
     * mapped error.
     */
    private fun handleSendCommentError(e: Throwable) {
        Timber.e(e, "while getSendCommentUsecase.execute")
        viewRef?.get()?.onCommentAdded()
        viewRef?.get()?.showSendError(ErrorCodeMapper.INSTANCE.toMessage(e))
    }

    // Sends a like or dislike unless one is already in flight for this comment
    fun setCommentWantUpdated(
        comment: Comment,
        position: Int,
        likeStatus: UserRate.LikeStatus,
        commentToggleHandler: (Any) -> Unit
    ) {
        // The view gets a copy flagged as sending, while the original comment is the object
        // toggleLike later updates and hands to the handler.
        if (!comment.isSendingLikeThumb && !comment.isSendingDislikeThumb) {
            viewRef?.get()?.let { view ->
                if (likeStatus == UserRate.LikeStatus.LIKE) {
                    view.updateComment(comment.copy(isSendingLikeThumb = true), position)
                } else {
                    view.updateComment(comment.copy(isSendingDislikeThumb = true), position)
                }
            }


            // LIKE uses likeLink; any other status uses dislikeLink.
            toggleLike(
                comment,
                if (likeStatus == UserRate.LikeStatus.LIKE) comment.likeLink else comment.dislikeLink,
                commentToggleHandler
            );
        } else {
            // A vote already pending for this comment is only logged, and the view's progress is
            // hidden.
            Timber.tag("COMMMENT").d("comment[%s]", comment)
            viewRef?.get()?.hideCommentProgress()
        }
    }

    /**
     * On success, the server's like status and counts are copied onto the comment and both sending
     * flags are cleared, whichever branch runs.
     */
    private fun toggleLike(comment: Comment, link: String, commentToggleHandler: (Any) -> Unit) {
        val single = getToggleCommentLikeUsecase.execute(link)

        likeDisposable = single
            .subscribe({ response ->
                val newlyLikedComment = response?.likedComment
                val toggleFailMessage = response?.likedComment?.message

                if (newlyLikedComment != null) {
                    comment.likeStatus = newlyLikedComment.like_status
                    comment.likeCount = newlyLikedComment.like_cnt
                    comment.dislikeCount = newlyLikedComment.dislike_cnt
                    comment.isSendingLikeThumb = false
                    comment.isSendingDislikeThumb = false
                    // A non-empty server message is shown as a toast-like message; otherwise the
                    // view scrolls to top.
                    if (newlyLikedComment.message != null && newlyLikedComment.message.length > 0) {
                        viewRef?.get()?.showToggleMessage(newlyLikedComment.message)
                    } else {
                        viewRef?.get()?.scrollToTop()
                    }
                } else {
                    comment.isSendingLikeThumb = false
                    comment.isSendingDislikeThumb = false
                    if (!toggleFailMessage.isNullOrEmpty()) {
                        viewRef?.get()?.showToggleError(toggleFailMessage)
                    } else {
                        viewRef?.get()?.showRetry()
                    }

                }
                // The handler receives the same mutated comment on every success path.
                commentToggleHandler(comment)
            },
                { e ->
                    comment.isSendingLikeThumb = false
                    comment.isSendingDislikeThumb = false
                    // On error the handler runs before the failure message is shown.
                    commentToggleHandler(comment)
                    viewRef?.get()?.onLoadFailed(ErrorCodeMapper.INSTANCE.toMessage(e))
                }

            )
    }
}
