/*
 * Hosts a RecyclerView inside a swipe-to-refresh layout, works out the column count and width from
 * the list's measured width, builds the adapter from the subclass, and forwards lifecycle and
 * refresh events to a presenter. onViewCreated finds the views, creates the refresh latch and
 * attaches the presenter. onActivityCreated then posts setupRecyclerView so that the width is
 * known, and that method calls onLoadStarted and presenter.onCreate. Results come back through the
 * PageStateListener callbacks and bind, which switch the spinner, the empty and error stubs and
 * the endless-scroll listener. updateRecyclerView rebuilds the layout but keeps the items and the
 * scroll position, and onDestroyView drops the view-bound state.
 */
package com.melvonex.oldandroidcore.ui.fragments

import app.adapter.BaseListAdapter
import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.boxing.passThroughInteger
import com.melvonex.app.R
import com.melvonex.oldandroidcore.utils.EndlessScrollListener
import com.melvonex.oldandroidcore.utils.LoadingIndicatorController
import com.google.android.material.snackbar.Snackbar
import kotlin.math.max
import kotlin.math.min
import app.pages.PageStateListener
import presenter.Presenter
import app.core.state.StringResource
import app.ui.base.BaseViewHolder
import ui.ScreenSizes
import app.ui.base.hide
import app.ui.base.show

abstract class BaseListFragment<VH : BaseViewHolder, O : Any> : BaseTitleFragment(),
    PageStateListener {
    var mRecyclerView: RecyclerView? = null
    var mSwipeRefreshLayout: SwipeRefreshLayout? = null
    /**
     * Assigned in onViewCreated, so onLoadStarted, onLoadFinished or a swipe refresh before that
     * point would throw UninitializedPropertyAccessException.
     */
    private lateinit var swipeRefreshLatch: LoadingIndicatorController
    var mAdapter: BaseListAdapter? = null
    var mEmptyView: View? = null
    var mRecyclerItemDecoration: RecyclerView.ItemDecoration? = null
    var mErrorView: View? = null
    abstract val presenter: Presenter

    protected val emptyView: View?
        get() {
            // The stub lookup is cached once found, and the retry listener is wired only at that
            // moment. While the fragment has no view the result stays null and the lookup is tried
            // again on the next access. onDestroyView clears the cache so that a recreated view is
            // searched afresh.
            if (mEmptyView == null) {
                val view = view
                mEmptyView = view?.findViewById(R.id.fragment_base_empty_stub)
                val button: Button? = mEmptyView?.findViewById(R.id.empty_view_retry_btn)
                button?.setOnClickListener { retryEmptyClick() }
            }

            return mEmptyView
        }

    protected val errorView: View?
        get() {
            // Same lazy lookup and caching as emptyView, but for the error stub and its retry
            // button.
            if (mErrorView == null) {
                val view = view
                mErrorView = view?.findViewById(R.id.fragment_base_error_stub)
                val button: Button? = mErrorView?.findViewById(R.id.error_view_retry_btn)
                button?.setOnClickListener { retryErrorClick() }
            }
            return mErrorView
        }
    /**
     * Created on first access and kept for the life of the fragment instance, across view
     * recreation. When hasEndless() is false the cached value is null, and every endless call
     * below is skipped.
     */
    val mEndlessRecyclerManager by lazy { createEndlessManager() }

    /**
     * Hides the stub before asking for fresh data, so the list area is clear while the presenter
     * reloads.
     */
    private fun retryEmptyClick() {
        mEmptyView?.hide()
        presenter.onRefreshData()
    }

    private fun retryErrorClick() {
        mErrorView?.hide()
        presenter.onRefreshData()
    }

    abstract fun getRecyclerAdapter(
        columnWidth: Int,
        columnCount: Int
    ): BaseListAdapter

    /**
     * Any value of zero or less, including this default of -1, makes setupRecyclerView and
     * relayoutRecyclerView fit columns to the width instead.
     */
    open val spanCount: Int
        get() = -1

    /**
     * Runs from a posted runnable so that mRecyclerView has a measured width. If the fragment has
     * been detached or its activity is finishing, it returns early, and presenter.onCreate is not
     * called on that pass.
     */
    private fun setupRecyclerView() {
        if (activity == null || !isAdded) {
            return
        }

        val activity: Activity? = activity
        if (activity == null || activity.isFinishing()) {
            return
        }

        val rvWidth = mRecyclerView!!.width

        val columnCount: Int
        val columnWidth: Int
        if (spanCount > 0) {
            columnCount = spanCount
            // Padding is removed only in this branch. For example, width 1080 with 16 px padding
            // on each side and spanCount 3 gives 1048 / 3 = 349.
            columnWidth =
                ((rvWidth - mRecyclerView!!.paddingRight) - mRecyclerView!!.paddingLeft) / spanCount
        } else {
            // As many columns of columnDimension as fit, between 1 and maxColumnCount
            columnCount = min(
                max(
                    Math.round(1.0f * rvWidth / columnDimension),
                    1
                ),
                maxColumnCount
            )
            // For example, width 1080 with columnDimension 300 gives round(3.6) = 4, which
            // maxColumnCount 3 caps to 3, so each column is 360 wide. With the default
            // columnDimension of 1 the rounded width always exceeds the cap, so maxColumnCount
            // wins. An unmeasured width of 0 gives one column of width 0.
            columnWidth = rvWidth / columnCount
        }

        mRecyclerView?.layoutManager = getRecyclerLayoutManager(columnCount)

        // A null decoration leaves any previous decoration in place.
        val recyclerItemDecoration = getRecyclerItemDecoration(columnCount)
        if (recyclerItemDecoration != null) {
            replaceItemDecoration(recyclerItemDecoration)
        }

        mAdapter = getRecyclerAdapter(columnWidth, columnCount)
        mRecyclerView?.adapter = mAdapter
        // Reading the lazy property here after the layout manager is set lets createEndlessManager
        // find it on first creation. The scroll listener is attached only when the layout manager
        // is a LinearLayoutManager.
        val mEndlessRecyclerManager = this.mEndlessRecyclerManager
        if (mEndlessRecyclerManager != null) {
            (mRecyclerView?.layoutManager as? LinearLayoutManager)?.let {
                mEndlessRecyclerManager.attachLayoutManager(it)
            }
            mRecyclerView?.addOnScrollListener(mEndlessRecyclerManager)
        }

        // Shows the spinner and hides both stubs before the presenter starts its first load.
        onLoadStarted()
        presenter.onCreate()
    }

    open fun getRecyclerItemDecoration(columnCount: Int): RecyclerView.ItemDecoration? {
        return null
    }

    /**
     * Returns null unless hasEndless() is true. The lambda from onLoadMore() is taken once here,
     * so overriding onLoadMore has an effect only before the first access.
     */
    private fun createEndlessManager(): EndlessScrollListener? {
        var mEndlessRecyclerManager: EndlessScrollListener? = null
        if (hasEndless()) {
            mEndlessRecyclerManager =
                EndlessScrollListener(loadMoreVisibleThreshold, onLoadMore())
            val layoutManager = mRecyclerView?.layoutManager
            var linearLayoutManager: LinearLayoutManager? = null
            if (layoutManager is LinearLayoutManager) {
                linearLayoutManager = layoutManager
            }
            if (linearLayoutManager != null) {
                mEndlessRecyclerManager.attachLayoutManager(linearLayoutManager)
            }
        }
        return mEndlessRecyclerManager
    }

    open fun onLoadMore(): () -> Unit {
        return { noOp() }
    }

    private fun noOp() {}

    open val loadMoreVisibleThreshold: Int
        get() = 11

    open fun hasEndless(): Boolean {
        return false
    }

    private fun setRefreshingState(visible: Boolean) {
        mSwipeRefreshLayout?.isRefreshing = visible
    }

    abstract fun setPresenterArgs()
    /**
     * Null or empty data shows the empty stub only when the adapter holds no rows, so an empty
     * later page keeps the rows already shown. A refresh clears the adapter before adding. While
     * mAdapter is null, which is before setup or after onDestroyView, the data is not kept.
     */
    open fun bind(data: List<O>?, isRefresh: Boolean) {
        if (data == null || data.isEmpty()) {
            if (mAdapter?.getItemCount() == 0) {
                showListEmptyView()
            }
            return
        }

        if (isRefresh) {
            mAdapter?.clear()
        }
        mAdapter?.addAll(data)
    }

    /**
     * Pausing stops further load-more requests once the presenter reports the last page.
     * onAllPagesReset turns them back on.
     */
    override fun onAllPagesLoaded() {
        mEndlessRecyclerManager?.setPaused(true)
    }

    override fun onAllPagesReset() {
        mEndlessRecyclerManager?.setPaused(false)
    }

    open val columnDimension: Float
        get() = 1f

    open val dividerWidth: Int
        get() = 0

    open val maxColumnCount: Int
        get() {
            // Returns 2 when there is no live activity. Otherwise large screens get 6 columns in
            // landscape and 5 in portrait, extra-large screens get 8, and any other screen gets 4
            // in landscape and 3 in portrait. isLarge is checked first, so it wins if both size
            // checks are true.
            if (activity == null || activity!!.isFinishing()) {
                return 2
            }
            var maxColumnCount = 3
            if (ScreenSizes.isLarge()) {
                maxColumnCount =
                    if (activity
                            ?.getApplication()
                            ?.getResources()
                            ?.getConfiguration()
                            ?.orientation == Configuration.ORIENTATION_LANDSCAPE
                    ) 6 else 5
            } else if (ScreenSizes.isExtraLarge()) {
                maxColumnCount = 8
            } else if (activity
                    ?.getApplication()
                    ?.getResources()
                    ?.getConfiguration()
                    ?.orientation == Configuration.ORIENTATION_LANDSCAPE
            ) {
                maxColumnCount = 4
            }
            return maxColumnCount
        }

    /**
     * Both stubs are hidden and appear again only when a later load result asks for them.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mErrorView?.hide()
        mEmptyView?.hide()
    }

    open val debugTag: String
        get() = this::class.java.name

    /**
     * The default ignores columnCount and gives a single-column list. Subclasses that want a grid
     * override this method.
     */
    open fun getRecyclerLayoutManager(columnCount: Int): RecyclerView.LayoutManager {
        return LinearLayoutManager(getContext()?.applicationContext)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_base_list, container, false)
    }

    /**
     * post delays setup until after layout. It is called from onActivityCreated, which runs after
     * onViewCreated has set mRecyclerView.
     */
    open fun initRecyclerView() {
        mRecyclerView?.post { this.setupRecyclerView() }
    }

    abstract val mvpView: PageStateListener

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initRecyclerView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mSwipeRefreshLayout = view.findViewById(R.id.fragment_base_swipe)
        mRecyclerView = view.findViewById(R.id.fragment_base_rv)
        mSwipeRefreshLayout?.run {
            setOnRefreshListener { onSwipeRefresh() }
            setColorSchemeResources(
                R.color.colorPrimary,
                R.color.colorPrimaryDark,
                R.color.accent
            )
        }
        mRecyclerView?.run {
            setHasFixedSize(this@BaseListFragment.hasFixedSize())
            itemAnimator = DefaultItemAnimator()
        }
        // The latch is built before presenter.attachView and setPresenterArgs, so loading
        // callbacks those calls trigger can already use it. It drives the swipe spinner through
        // setRefreshingState.
        swipeRefreshLatch = LoadingIndicatorController(
            minShowDuration = PROGRESSBAR_ANIM_TIME,
            viewRefreshingToggle = { start: Boolean ->
                setRefreshingState(start)
            })
        presenter.attachView(mvpView)
        setPresenterArgs()
    }

    /**
     * Shows the spinner through the latch rather than directly and then asks the presenter to
     * reload.
     */
    private fun onSwipeRefresh() {
        swipeRefreshLatch.setRefreshing(true)
        presenter.onRefreshData()
    }

    fun hasFixedSize(): Boolean {
        return true
    }

    /**
     * Removing the old decoration first stops decorations from piling up across repeated setups
     * and relayouts.
     */
    private fun replaceItemDecoration(itemDecoration: RecyclerView.ItemDecoration) {
        if (mRecyclerItemDecoration != null) {
            mRecyclerView?.removeItemDecoration(mRecyclerItemDecoration!!)
        }
        mRecyclerItemDecoration = itemDecoration
        mRecyclerView?.addItemDecoration(mRecyclerItemDecoration!!)
    }

    /**
     * requireContext() throws if the fragment is detached. The resolved value is passed to
     * whichever onLoadFailed overload matches its type.
     */
    override fun onLoadFailed(msg: StringResource) {
        onLoadFailed(msg.resolve(requireContext()))
    }

    open fun onLoadFailed(msgResId: Int) {
        val msg = getString(msgResId)
        onLoadFailed(msg)
    }

    /**
     * Stops the spinner and marks the endless listener's current load as finished.
     */
    override fun onLoadFinished() {
        swipeRefreshLatch.setRefreshing(false)
        mEndlessRecyclerManager?.setLoadingFinished()
    }

    override fun onLoadStarted() {
        swipeRefreshLatch.setRefreshing(true)
        errorView?.hide()
        emptyView?.hide()
    }

    fun updateRecyclerView() {
        mRecyclerView?.post { relayoutRecyclerView() }
    }

    // Rebuilds layout manager, decoration and adapter for the current size, keeping items and scroll position
    private fun relayoutRecyclerView() {
        // The width is the sizing dimension in every orientation, as in the initial setup.
        val maxRvSize: Int = mRecyclerView!!.width

        val columnCount: Int
        val columnWidth: Int
        if (spanCount > 0) {
            columnCount = spanCount
            columnWidth =
                ((maxRvSize - mRecyclerView!!.paddingRight) - mRecyclerView!!.paddingLeft) / spanCount
        } else {
            columnCount =
                min(max(Math.round(1f * maxRvSize / columnDimension), 1), maxColumnCount)
            columnWidth = maxRvSize / columnCount
        }

        // The old adapter's items are captured before the adapter is replaced, then added to the
        // new one.
        val items = if (mAdapter != null) mAdapter!!.mItems else null

        // The position is only read from a LinearLayoutManager; with any other layout manager the
        // list scrolls to 0.
        var visiblePosition = 0
        if (mRecyclerView?.layoutManager != null && mRecyclerView?.layoutManager is LinearLayoutManager) {
            visiblePosition =
                (mRecyclerView?.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        }

        mRecyclerView?.layoutManager = getRecyclerLayoutManager(columnCount)
        val recyclerItemDecoration = getRecyclerItemDecoration(columnCount)
        if (recyclerItemDecoration != null) {
            replaceItemDecoration(recyclerItemDecoration)
        }
        val mEndlessRecyclerManager = this.mEndlessRecyclerManager
        if (mEndlessRecyclerManager != null) {
            // The listener is removed before it is added again, so it stays registered once on the
            // list.
            mRecyclerView?.removeOnScrollListener(mEndlessRecyclerManager)
            val layoutManager: RecyclerView.LayoutManager? = mRecyclerView?.layoutManager
            if (layoutManager != null) {
                mEndlessRecyclerManager.attachLayoutManager(layoutManager)
            }
            mRecyclerView?.addOnScrollListener(mEndlessRecyclerManager)
        }

        // The new adapter gets the new column sizes and the old items before it is attached, and
        // the scroll is restored only after it is attached.
        mAdapter = getRecyclerAdapter(columnWidth, columnCount)
        mAdapter?.updateItemViewParams(columnWidth, columnCount)
        if (items != null) {
            mAdapter?.addAll(items)
        }
        mRecyclerView?.adapter = mAdapter

        mRecyclerView?.scrollToPosition(visiblePosition)
    }

    open fun onLoadFailed(msg: String) {
        // When rows are already visible, a Snackbar reports the failure without hiding them.
        // Otherwise the error stub shows the message in its title.
        if (mAdapter != null && mAdapter!!.getItemCount() > 0) {
            val view = view
            if (view != null) {
                val snackbar = Snackbar.make(view, msg, Snackbar.LENGTH_LONG)
                // Each tint is applied only when passThroughInteger returns a non-null color
                // resource.
                passThroughInteger(null)
                    ?.let {
                    snackbar.setBackgroundTint(ContextCompat.getColor(view.context, it))
                }
                passThroughInteger(null)
                    ?.let {
                    snackbar.setTextColor(ContextCompat.getColor(view.context, it))
                }
                snackbar.show()
            }
        } else {
            errorView?.show()
            mErrorView
                ?.findViewById<View?>(R.id.error_view_title_tv)?.apply {
                (((this) as TextView)).text = msg
            }
        }
    }

    /**
     * A drawable of 0 leaves the stub's current image. The retry button's text is set and then the
     * button is hidden, and the error stub is hidden so that only one stub shows.
     */
    override fun showListEmptyView(emptyStateDrawableRes: Int) {
        emptyView?.let {
            it.show()
            if (emptyStateDrawableRes != 0) {
                it
                    .findViewById<ImageView?>(R.id.empty_view_img_iv)
                    ?.setImageResource(emptyStateDrawableRes)
            }
            it
                .findViewById<TextView?>(R.id.empty_view_title_tv)
                ?.text = getString(R.string.no_notification)
            it
                .findViewById<TextView?>(R.id.empty_view_retry_btn)
                ?.text = getString(R.string.try_again)
            it.findViewById<View?>(R.id.empty_view_retry_btn)
                ?.hide()
        }
        errorView?.hide()
    }

    /**
     * The presenter calls in onStart, onPause and onStop each run after the matching super call.
     */
    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()

    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    /**
     * Clearing the stub references makes the next view look them up again. mRecyclerView and
     * mSwipeRefreshLayout keep the old views until the next onViewCreated replaces them.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mRecyclerView
            ?.setAdapter(null)
        mAdapter = null
        mEmptyView = null
        mErrorView = null
        presenter.detachView()
    }

    /**
     * Login issues are ignored here, and subclasses may override this.
     */
    override fun onLoginIssue() {}
}

/**
 * Top-level, and used as the latch's minShowDuration.
 */
const val PROGRESSBAR_ANIM_TIME = 1350L
