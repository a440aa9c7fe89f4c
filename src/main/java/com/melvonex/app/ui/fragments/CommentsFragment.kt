/*
 * Shows a paged list of comments for one movie, lets the user post a comment and like or dislike
 * comments, and reports each result as a snackbar on the list. setPresenterArgs gives the injected
 * CommentPresenter the uid stored by newInstance. After that the presenter loads pages (onLoadMore
 * asks for the next one) and calls back through the CommentsView methods below. Guests get a
 * sign-in dialog that starts login for a result tagged "action_send_comment", and a successful
 * return with that tag makes onActivityResult refresh the presenter. Like results are written back
 * into the adapter, and non-top comments are also pushed to the VideoDetailsFragment found by tag.
 */
package com.melvonex.app.ui.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import app.ui.base.findChildPosition
import app.ui.base.getItemForView
import app.ui.base.hide
import app.ui.base.hideKeyboardIfFocused
import app.ui.base.show
import app.binding.CommentListBinding
import app.boxing.passThroughInteger
import by.kirich1409.viewbindingdelegate.viewBinding
import com.melvonex.app.R
import com.melvonex.app.app.IntentFactory
import com.melvonex.app.commons.getColorFromAttr
import com.melvonex.app.features.auth.UserManager
import com.melvonex.app.features.auth.UserSession
import com.melvonex.app.features.detail.UserRate
import com.melvonex.app.models.entities.Comment
import com.melvonex.app.ui.activities.VideoDetailsActivity
import com.melvonex.app.ui.adapters.CommentAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import app.device.BackPressHandler
import app.device.ViewUtils
import app.dialog2.ButtonType
import app.dialog2.LegacyDialog
import javax.inject.Inject
import logging.Logger
import app.detail.presenter2.CommentPresenter
import app.setup.DividerDrawableFactory
import app.setup.TypefaceDialogFactory
import app.core.state.StringResource
import tracking.TrackableScreen
import app.pages.PageStateListener
import com.melvonex.oldandroidcore.ui.fragments.BaseListFragment
import views.CommentsView
import androidx.transition.Slide

/**
 * Comments fragment for video
 */
@AndroidEntryPoint(BaseListFragment::class)
class CommentsFragment : Hilt_CommentsFragment<CommentAdapter.CommentAdapterHolder, Comment>(),
    CommentsView, BackPressHandler, TrackableScreen {
    /**
     * The factory calls requireView, so this binding can only be read once the view exists; that
     * is why initView runs from onViewCreated and not earlier.
     */
    private val viewBinding: CommentListBinding by viewBinding(ViewBindingFactory())

    @Inject
    override lateinit var presenter: CommentPresenter

    /**
     * The uid comes from the bundle built in newInstance; if arguments are absent, the presenter
     * receives null.
     */
    override fun setPresenterArgs() {
        val args = arguments
        presenter.setMovieUid(args?.getString("ARG_MOVIE_UID"))
    }

    override val mvpView: PageStateListener
        get() = this

    override fun hasEndless(): Boolean {
        return true
    }

    /**
     * Returns a callback instead of loading right away; the caller decides when to run it, and
     * each run asks the presenter for one more page.
     */
    override fun onLoadMore(): () -> Unit {
        return {
            presenter.loadNextPage()
        }
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    /**
     * Looks the detail screen up by tag in the same fragment manager; if it is missing or of
     * another type, the as? cast yields null and the update is dropped.
     */
    private fun forwardCommentToDetail(newComment: Comment) {
        val fragmentManager = this.fragmentManager
        val detailFragment = fragmentManager?.findFragmentByTag("fragment_video_detail_tag") as? VideoDetailsFragment
        detailFragment?.onCommentUpdated(newComment)
    }

    /**
     * The positive button starts login for a result with CODE_FIRST and the return action
     * "action_send_comment", the exact pair that onActivityResult checks before refreshing.
     * activity!! throws if the fragment is detached.
     */
    private fun showSignInPrompt() {
        TypefaceDialogFactory.createDialog(
            activity!!
        )
            .setMessage(R.string.sigin_to_complete_action_comment)
            .setPositiveText(R.string.sign_in_or_signup)
            .setPositiveCallback { _: LegacyDialog, _: ButtonType ->
                startActivityForResult(
                    IntentFactory.createLoginIntentWithReturnAction("action_send_comment"),
                    IntentFactory.getCODE_FIRST()
                )
            }
            .buildAndShow()
    }

    /**
     * Initialize your view
     */
    private fun initView() {
        viewBinding.toolbarLayout.title.text = getString(R.string.comments)
        // The avatar is loaded only when a profile image value is set; both a failed load and the
        // pending state show profile_default_img.
        if (UserManager.profileImage.isNotEmpty()) Glide.with(requireContext()).load(UserManager.profileImage).apply(
            RequestOptions().error(R.drawable.profile_default_img)
                .placeholder(R.drawable.profile_default_img)
        ).into(
            viewBinding.sentComment.profileIv
        )
        // The raw text is sent without trimming, together with the spoiler checkbox state; guests
        // only see the sign-in dialog and nothing is sent.
        viewBinding.sentComment.submitIv.setOnClickListener(
            View.OnClickListener {
                // Check if the user is logged in and send comment accordingly.
                // otherwise show sign in prompt.
                if (UserSession.isLoggedIn()) {
                    presenter.sendComment(
                        viewBinding.sentComment.commentEt.text.toString(),
                        viewBinding.sentComment.spoilCb.isChecked
                    )
                } else {
                    showSignInPrompt()
                }
            })
        val toolbar2 = viewBinding.toolbar
        toolbar2.setContentInsetsAbsolute(0, 0)
        // The cast requires the toolbar's parent to be a RelativeLayout; otherwise it throws
        // ClassCastException.
        val params =
            toolbar2.layoutParams as RelativeLayout.LayoutParams
        params.topMargin = ViewUtils.getStatusBarHeight(toolbar2.context)
        // The params are assigned back so the new top margin, equal to the status bar height,
        // takes effect and the toolbar sits below the status bar.
        toolbar2.layoutParams = params
        viewBinding.sentComment.commentEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            // The trimmed text drives the state, so input of only spaces counts as empty: the
            // submit icon turns grey and the spoiler checkbox hides. Any non-blank text tints the
            // icon with the accent colour and shows the checkbox.
            override fun afterTextChanged(editable: Editable?) {
                val commentMessage = viewBinding.sentComment.commentEt.text.toString().trim()
                if (commentMessage.isNotEmpty()) {
                    viewBinding.sentComment.submitIv.setColorFilter(
                        ContextCompat.getColor(activity!!, R.color.accent),
                        PorterDuff.Mode.SRC_ATOP
                    )
                    // The transition must begin before show() so that the checkbox appearing is
                    // animated as a slide from the start edge.
                    TransitionManager.beginDelayedTransition(
                        viewBinding.sentComment.container,
                        Slide(android.view.Gravity.START)
                    )
                    viewBinding.sentComment.spoilCb.show()
                } else {
                    viewBinding.sentComment.submitIv.setColorFilter(
                        ContextCompat.getColor(activity!!, R.color.md_grey_500),
                        PorterDuff.Mode.SRC_ATOP
                    )
                    viewBinding.sentComment.spoilCb.hide()
                }
            }
        })
        // Every scroll state change, whether drag, settle or idle, hides the keyboard if the
        // comment field has focus.
        viewBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, scrollState: Int) {
                viewBinding.sentComment.commentEt.hideKeyboardIfFocused(
                    activity!!
                )
            }
        })
        // Back navigation only happens when the host is VideoDetailsActivity; with any other host
        // the click does nothing.
        viewBinding.toolbarLayout.navIcon.setOnClickListener {
            (activity as? VideoDetailsActivity)?.onBackPressed()
        }
    }

    override val debugTag: String
        get() = CommentsFragment::class.java.name

    override fun showEmptyState() {
    }

    override fun getRecyclerItemDecoration(columnCount: Int): DividerItemDecoration? {
        val decoration = DividerItemDecoration(
            activity,
            DividerItemDecoration.VERTICAL
        )
        activity?.let { DividerDrawableFactory.createInsetDivider(it) }
        return decoration
    }

    /**
     * The message is resolved against the current context; if the list view is null, nothing is
     * shown.
     */
    override fun onLoadFailed(msg: StringResource) {
        mRecyclerView?.let {
            val snackbar = Snackbar
                .make(it, msg.resolve(requireContext()), Snackbar.LENGTH_LONG)
            passThroughInteger(null)?.let { color1 ->
                snackbar.setBackgroundTint(ContextCompat.getColor(it.context, color1))
            }
            passThroughInteger(null)?.let { color1 ->
                snackbar.setTextColor(ContextCompat.getColor(it.context, color1))
            }
            snackbar.show()
        }

    }

    /**
     * Reverses refreshComments: hides the progress indicator and brings back the submit icon and
     * an editable field.
     */
    override fun onCommentAdded() {
        viewBinding.sentComment.loadingProgress.hide()
        viewBinding.sentComment.submitIv.show()
        viewBinding.sentComment.commentEt.isEnabled = true
    }

    /**
     * Locks the input while a comment is in flight by showing progress, hiding submit and
     * disabling the text field.
     */
    override fun refreshComments() {
        viewBinding.sentComment.loadingProgress.show()
        viewBinding.sentComment.submitIv.hide()
        viewBinding.sentComment.commentEt.isEnabled = false
    }

    override fun showSendError(message: StringResource?) {
        // Falls back to send_comment_failed both when no message is passed and when the message
        // resolves to null.
        val messageText =
            if (message != null) message.resolve(requireContext())
                ?: getString(R.string.send_comment_failed) else getString(R.string.send_comment_failed)

        mRecyclerView?.let {
            val snackbar = Snackbar.make(
                it, messageText, Snackbar.LENGTH_LONG
            )
            // Send failures use the failed-comment background with white text.
            passThroughInteger(R.color.item_comment_failed_color)?.let { color1 ->
                snackbar.setBackgroundTint(ContextCompat.getColor(it.context, color1))
            }
            passThroughInteger(R.color.white)?.let { color1 ->
                snackbar.setTextColor(ContextCompat.getColor(it.context, color1))
            }
            snackbar.show()
        }

    }

    /**
     * Shows the empty_comment text as a long snackbar.
     */
    override fun onCommentRemoved() {
        mRecyclerView?.let {
            val snackbar = Snackbar
                .make(
                    it, getString(R.string.empty_comment), Snackbar.LENGTH_LONG
                )
            passThroughInteger(null)?.let { color1 ->
                snackbar.setBackgroundTint(ContextCompat.getColor(it.context, color1))
            }
            passThroughInteger(null)?.let { color1 ->
                snackbar.setTextColor(ContextCompat.getColor(it.context, color1))
            }
            snackbar.show()
        }

    }

    override fun showCommentError(message: StringResource) {
        mRecyclerView?.let {
            val snackbar = Snackbar.make(
                it, message.resolve(requireContext()), Snackbar.LENGTH_LONG
            )
            // This message uses the succeeded-comment background with white text.
            passThroughInteger(R.color.item_comment_succeeded_color)?.let { color1 ->
                snackbar.setBackgroundTint(ContextCompat.getColor(it.context, color1))
            }
            passThroughInteger(R.color.white)?.let { color1 ->
                snackbar.setTextColor(ContextCompat.getColor(it.context, color1))
            }
            snackbar.show()
        }
        // Clearing the field fires the TextWatcher above, which greys the submit icon and hides
        // the spoiler checkbox.
        viewBinding.sentComment.commentEt.setText("")
    }

    /**
     * Shows the comment_liked_succeed text as a short snackbar.
     */
    override fun scrollToTop() {
        mRecyclerView?.let {
            val snackbar = Snackbar.make(
                it, getString(R.string.comment_liked_succeed), Snackbar.LENGTH_SHORT
            )
            passThroughInteger(null)?.let { color1 ->
                snackbar.setBackgroundTint(ContextCompat.getColor(it.context, color1))
            }
            passThroughInteger(null)?.let { color1 ->
                snackbar.setTextColor(ContextCompat.getColor(it.context, color1))
            }
            snackbar.show()
        }
    }

    override fun updateComment(comment: Comment, commentPosition: Int) {
        // Replaces the adapter item at commentPosition with the given comment.
        mAdapter?.update(comment, commentPosition, comment)
    }

    /**
     * Maps the clicked view to its row: clicking the third row gives position 2, so mItems[2] is
     * sent to the presenter. If the view is not a child of the list, the position is null and
     * nothing happens. mAdapter!! throws if no adapter is set.
     */
    private fun submitLike(view: View, likeStatus: UserRate.LikeStatus) {
        mRecyclerView?.let {
            val itemPosition: Number? = it.findChildPosition(view)
            itemPosition?.let { position ->
                val comment = mAdapter!!.mItems!![position.toInt()] as Comment
                presenter.setCommentWantUpdated(comment, position.toInt(), likeStatus) { newComment ->
                    newComment as Comment
                    // The presenter's result replaces the item at the same position captured
                    // before the request.
                    mAdapter?.update(newComment, position.toInt(), newComment)
                    // Only non-top comments are forwarded to the detail screen.
                    if (!newComment.isTopComment()) {
                        forwardCommentToDetail(newComment)
                    }
                }
            }
        }

    }

    /**
     * Returns a new [CommentAdapter] for the comment list.
     */
    override fun getRecyclerAdapter(columnWidth: Int, columnCount: Int): CommentAdapter {
        // Finds the comment behind the tapped view, sets its spoil flag to NO and rebinds just
        // that row. itemPosition!! throws if the adapter is null.
        val toggleReplies: (View) -> Unit = { view ->
            mRecyclerView?.let {
                val listItem: Comment? = it.getItemForView(view) as Comment?
                listItem?.let { item ->
                    val itemPosition = mAdapter?.mItems?.indexOf(item)
                    item.spoil = Comment.isSpoil.NO
                    mAdapter?.notifyItemChanged(itemPosition!!)
                }
            }
        }
        // Guests get the sign-in dialog; logged-in users go on to submitLike with the chosen
        // status.
        val commentActionListener: (View, UserRate.LikeStatus) -> Unit = { view, likeStatus ->
            if (!UserSession.isLoggedIn()) {
                showSignInPrompt()
            } else {
                submitLike(view, likeStatus)
            }
        }
        // Glide.with(this) ties image requests to this fragment's lifecycle.
        return CommentAdapter(
            Glide.with(this),
            commentActionListener,
            toggleReplies
        )
    }

    /**
     * Shows the given text as a short snackbar; nothing is shown if the list view is null.
     */
    override fun showToggleMessage(toggleMessage: String) {
        mRecyclerView?.let {
            val snackbar = Snackbar
                .make(
                    it, toggleMessage, Snackbar.LENGTH_SHORT
                )
            passThroughInteger(null)?.let { color1 ->
                snackbar.setBackgroundTint(ContextCompat.getColor(it.context, color1))
            }
            passThroughInteger(null)?.let { color1 ->
                snackbar.setTextColor(ContextCompat.getColor(it.context, color1))
            }
            snackbar.show()
        }

    }

    /**
     * Same as showToggleMessage, but for the failure text.
     */
    override fun showToggleError(toggleFailMessage: String) {
        mRecyclerView?.let {
            val snackbar = Snackbar
                .make(
                    it, toggleFailMessage, Snackbar.LENGTH_SHORT
                )
            passThroughInteger(null)?.let { color1 ->
                snackbar.setBackgroundTint(ContextCompat.getColor(it.context, color1))
            }
            passThroughInteger(null)?.let { color1 ->
                snackbar.setTextColor(ContextCompat.getColor(it.context, color1))
            }
            snackbar.show()
        }

    }

    override fun showOtherComments(otherComments: List<Comment>, isRefresh: Boolean) {
        bind(otherComments, isRefresh)
        // When a selected comment was passed in, a layout listener is added so the scroll runs
        // only after the list has laid out the new items. This happens on every call, including
        // later pages.
        arguments?.getParcelable<Comment>("ARG_SELECTED_COMMENT")?.let { selectedComment ->
            mRecyclerView?.viewTreeObserver?.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val comments = mAdapter?.mItems
                    comments?.let {
                        // Matches by name and body instead of by identity, because the comment
                        // read from the bundle is a separate object from the adapter's items.
                        val commentItem =
                            it.firstOrNull { it1 ->
                                it1 is Comment && it1.name == selectedComment.name &&
                                        it1.body == selectedComment.body
                            }
                        (mRecyclerView?.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                            it.indexOf(commentItem), 0
                        )
                    }
                    // The listener removes itself after its first run, so later layouts do not
                    // scroll the list again.
                    mRecyclerView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                }
            })
        }
    }

    /**
     * Shows the error_happened_try_again text as a short snackbar.
     */
    override fun showRetry() {
        mRecyclerView?.let {
            val snackbar = Snackbar.make(
                it, getString(R.string.error_happened_try_again), Snackbar.LENGTH_SHORT
            )
            passThroughInteger(null)?.let { color1 ->
                snackbar.setBackgroundTint(ContextCompat.getColor(it.context, color1))
            }
            passThroughInteger(null)?.let { color1 ->
                snackbar.setTextColor(ContextCompat.getColor(it.context, color1))
            }
            snackbar.show()
        }
    }

    /**
     * Shows the comment_thumb_is_loading text as a short snackbar.
     */
    override fun hideCommentProgress() {
        mRecyclerView?.let {
            val snackbar = Snackbar.make(
                it, getString(R.string.comment_thumb_is_loading), Snackbar.LENGTH_SHORT
            )
            passThroughInteger(null)?.let { color1 ->
                snackbar.setBackgroundTint(ContextCompat.getColor(it.context, color1))
            }
            passThroughInteger(null)?.let { color1 ->
                snackbar.setTextColor(ContextCompat.getColor(it.context, color1))
            }
            snackbar.show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a login started by showSignInPrompt that returns RESULT_OK counts; if the user
        // cancels, RESULT_CANCELED skips the refresh.
        if (requestCode == IntentFactory.getCODE_FIRST() && resultCode == Activity.RESULT_OK) {
            val returnAction = data?.getStringExtra("extra_return_action")
            Logger
                .debug("returnAction:[%s]", returnAction)
            // The refresh happens only when the login screen echoes back "action_send_comment";
            // any other or missing action is just logged.
            if (returnAction == "action_send_comment") {
                presenter.onRefreshData()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The title is set here because getString needs an attached context.
        mFragmentTitle = getString(R.string.comments)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding delegate later binds to this inflated root.
        return inflater.inflate(R.layout.fragment_comments_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs after super so that the inflated view and list exist. The status bar then
        // takes the theme's colorPrimaryDark.
        initView()
        activity?.let {
            val color = it.getColorFromAttr(
                androidx.appcompat.R.attr.colorPrimaryDark
            )
            activity?.window?.statusBarColor = color
        }
    }

    override fun showListEmptyView(emptyStateDrawableRes: Int) {
        // Ignores the drawable passed in and always shows ic_empty_pay.
        super<Hilt_CommentsFragment>.showListEmptyView(R.drawable.ic_empty_pay)
    }

    companion object {
        /**
         * A null uid is stored as null, and the selected comment is added only when given, so
         * without it showOtherComments skips the scroll.
         */
        fun newInstance(movieUid: String?, selectedComment: Comment? = null): CommentsFragment {
            val extendedCardsFragment = CommentsFragment()
            val bundle = Bundle()
            bundle.putString("ARG_MOVIE_UID", movieUid)
            selectedComment?.let {
                bundle.putParcelable("ARG_SELECTED_COMMENT", it)
            }
            extendedCardsFragment.arguments = bundle
            return extendedCardsFragment
        }
    }
}
