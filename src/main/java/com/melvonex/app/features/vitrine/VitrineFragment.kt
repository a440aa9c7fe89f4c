/*
 * Shows a paged list of vitrine rows in a RecyclerView and takes its data from an injected
 * VitrinePresenter, which calls back through the VitrineView methods to set, append or clear rows
 * and to report loading, failure and the end of paging. The first appended page lazily installs an
 * EndlessScrollListener that asks the presenter for more pages; onAllPagesLoaded and
 * onAllPagesReset pause and resume it. On the home screen, a scroll listener and
 * configHeaderSliderToolbar fade the HomeActivity toolbar over a header slider row at the top. A
 * live TV click goes to VitrineViewModel, whose liveState flow is collected while the fragment is
 * started: it marks the clicked channel as loading, then opens the stream or shows an error
 * dialog. The layout manager state saved in the bundle is held back until the next batch of rows
 * arrives, and is applied only once.
 */
package com.melvonex.app.features.vitrine

import app.adapter.BaseListAdapter
import app.analytics.AnalyticsFacade
import app.dialog2.LegacyDialog
import app.dialog2.ListCallback
import app.model.Live
import app.movies.ui.LiveTvDelegate
import app.movies.ui.VitrineDataAdapter
import app.pages.PageStateListener
import app.setup.FontLoader
import app.tracking3.AnalyticsTracker
import app.ui.base.show
import app.vitrine.viewholders.LiveTvRowViewHolder
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.live.LiveState
import com.melvonex.app.R
import com.melvonex.app.app.IntentFactory
import com.melvonex.app.config.AppSettings
import com.melvonex.app.features.player.ScreenViewEvents
import com.melvonex.app.features.player.toPlayAlert
import com.melvonex.app.features.vitrine.models.LinkType
import com.melvonex.app.features.vitrine.models.LiveTvWrapper
import com.melvonex.app.features.vitrine.models.VitrineResponse
import com.melvonex.app.features.vitrine.models.getLinkTypeFromOrdinal
import com.melvonex.app.models.entities.ListDataItem
import com.melvonex.app.models.entities.PlayerDataSource
import com.melvonex.app.models.entities.SendViewStats
import com.melvonex.app.ui.activities.HomeActivity
import com.melvonex.app.ui.fragments.TagListFragment
import com.melvonex.oldandroidcore.utils.EndlessScrollListener
import com.melvonex.oldandroidcore.widgets.AutofitRecyclerView
import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import app.device.ActivityNavigator
import app.device.LanguageManager
import core.LinkNavigator
import dagger.hilt.android.AndroidEntryPoint
import app.ui.decor.GridSpacingItemDecoration
import app.livetv.LiveTvDialogController
import home.HomeViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.isp.IspMessage
import presenter.Presenter
import timber.log.Timber
import rows.FullScreenListRow
import app.vitrine.items.HeaderSliderListRow
import app.vitrine.items.LiveTvListRow
import app.vitrine.items.SingleMovieListRow
import app.vitrine.items.UpdateListRow
import rows.VitrineResponseViewModel
import app.setup.SectionBase
import app.setup.VitrineViewHolderFactory
import statusbar.applyDefaultStatusBar
import statusbar.applySliderStatusBar
import app.core.state.StringResource
import com.melvonex.app.commons.getColorFromAttr
import viewutils.updateTopSpacing
import app.ui.base.BaseViewHolder

@AndroidEntryPoint
open class VitrineFragment :
    HiltVitrineFragment<BaseViewHolder, SectionBase>(),
    VitrineView,
    VitrineListener {

    @Inject
    lateinit var activityNavigator: ActivityNavigator

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var appEventsHandler: AnalyticsFacade

    @Inject
    lateinit var liveDialog: LiveTvDialogController

    /**
     * presenter and mPresenter return this same object. onResume, onRetryLoadingClicked and
     * loadMoreItems reach it through a hard cast to BaseVitrinePresenter.
     */
    @Inject
    lateinit var mPresenter: VitrinePresenter

    /**
     * Scoped to this fragment; it owns the liveState flow and bookmark toggling.
     */
    private val liveViewModel: VitrineViewModel by viewModels()
    /**
     * Scoped to the host activity and shared with it; its appUpdate LiveData feeds the update row
     * through createUpdateViewModelListener.
     */
    private val homeViewModel: HomeViewModel by activityViewModels()
    /**
     * Keeps retainableModel, the response accumulated over all loaded pages, and is exposed
     * through the viewModel override.
     */
    private val vitrineResponseViewModel: VitrineResponseViewModel by viewModels()

    /**
     * Null until the first appendVitrineItems schedules setupEndlessScroll, and set back to null
     * in onDestroyView so the next view gets a fresh listener.
     */
    private var endlessRecyclerViewManager: EndlessScrollListener? = null
    /**
     * Filled from the restored bundle and consumed once by restoreRecyclerState, then cleared so
     * later pages do not jump back to the old position.
     */
    private var recyclerviewInstanceState: Parcelable? = null

    /**
     * Set by showFilter from the presenter; filters show only when this flag and
     * hasFilterInToolbar are both true.
     */
    open var hasFilterInApi: Boolean = false
    open var hasFilterInToolbar: Boolean = true
    open var hasExplorerInToolbar: Boolean = true

    override val debugTag: String
        get() = javaClass.name

    /**
     * The `as?` cast yields null when there is no RecyclerView or the adapter has another type, so
     * callers using `?.` do nothing instead of failing.
     */
    private fun getVitrineAdapter(): VitrineDataAdapter? = mRecyclerView?.adapter as? VitrineDataAdapter

    private fun bindLiveState(liveState: LiveState) {
        // Runs for every state, so the loading flag is true only for Loading; a later
        // ReadyToWatch, error or Cancelled state clears the spinner on that channel.
        updateLiveLoading(isLoading = liveState is LiveState.Loading, liveId = liveState.liveId)

        when (liveState) {
            is LiveState.ReadyToWatch -> {
                playLiveStream(
                    url = liveState.url,
                    viewStats = liveState.viewStats,
                    ispMessage = liveState.ispMessage
                )
            }

            is LiveState.NotReady -> {
                showLiveErrorDialog(liveState.message)
            }

            is LiveState.Failed -> {
                showLiveErrorDialog(liveState.message)
            }

            is LiveState.ServerError -> {
                showLiveErrorDialog(
                    StringResource(R.string.error_happened_while_fetching_data_try_again)
                )
            }

            is LiveState.Loading -> Unit
            is LiveState.Cancelled -> Unit
        }
    }

    private fun startLiveStateCollection() {
        // flowWithLifecycle stops collecting when the fragment drops below STARTED and starts
        // again when it returns, so no dialog or player navigation is triggered while it is
        // stopped.
        lifecycleScope.launch {
            liveViewModel.liveState
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect { liveState ->
                    bindLiveState(liveState)
                }
        }
    }

    private fun playLiveStream(url: String, viewStats: Live.ViewStats, ispMessage: IspMessage) {
        // Copies the four Live.ViewStats fields into SendViewStats and turns the IspMessage into a
        // play alert, then passes them to LinkNavigator with LinkType.LIVE.
        LinkNavigator.createIntentWithHostUri(
            requireContext(),
            url,
            LinkType.LIVE,
            sendViewStats = SendViewStats(viewStats.type, viewStats.url, viewStats.frmId, viewStats.visitCallPeriodInSec),
            playAlert = ispMessage.toPlayAlert()
        )
    }

    override val mvpView: PageStateListener
        get() = this

    override fun setPresenterArgs() {
        // init comes before trackScreen, which reports mPresenter.tagId.
        mPresenter.init("1")
        trackScreen()
    }

    override fun updateUserAccount() {
        (activity as? HomeActivity)?.refreshData()
    }

    override val presenter: Presenter
        get() = mPresenter

    override val viewModel: VitrineResponseViewModel
        get() = vitrineResponseViewModel

    override fun removeLoadingItem() {
        getVitrineAdapter()?.removeLoading()
    }

    override fun clearViewModel() {
        // The data list is emptied in place and links are dropped before the reference is
        // released, so any other holder of the same response object also sees it emptied.
        vitrineResponseViewModel.retainableModel?.data?.clear()
        vitrineResponseViewModel.retainableModel?.links = null
        vitrineResponseViewModel.retainableModel = null
    }

    /**
     * The first page is stored as it is. Later pages append their rows to it and replace links and
     * meta with those of the newest page. For example, pages of 10 and 8 rows leave 18 rows with
     * the links of page two. If the stored data list is null, nothing is appended.
     */
    override fun updateVitrineResponseViewModel(vitrineResponse: VitrineResponse) {
        val currentData = vitrineResponseViewModel.retainableModel
        if (currentData == null) {
            vitrineResponseViewModel.retainableModel = vitrineResponse
        } else {
            vitrineResponseViewModel.retainableModel?.apply {
                data?.addAll(vitrineResponse.data ?: arrayListOf())
                links = vitrineResponse.links
                meta = vitrineResponse.meta
            }
        }
    }

    override fun appendVitrineItems(isRefresh: Boolean, newData: ArrayList<SectionBase>) {
        if (endlessRecyclerViewManager == null) {
            setupEndlessScroll()
        }

        // The cached update row is added only on a refresh or when the adapter is still empty, so
        // it appears once at the top and not in every page. When the batch has a slider, it goes
        // at index 1: [Slider, A, B] becomes [Slider, Update, A, B].
        val appUpdate = (presenter as? VitrinePresenter)?.lastCachedUpdate
        val isHaveSlide = newData.find { it is HeaderSliderListRow }
        if (appUpdate != null && newData.isNotEmpty() &&
            (isRefresh || mAdapter?.mItems?.isEmpty() == true)
        ) {
            val index = if (isHaveSlide != null) 1 else 0
            newData.add(
                index,
                UpdateListRow(
                    appUpdate
                )
            )
        }

        // A refresh replaces every row and jumps to the top; any other batch is appended after the
        // existing rows.
        if (isRefresh) {
            getVitrineAdapter()?.setData(newData)
            view?.findViewById<AutofitRecyclerView>(R.id.fragment_base_rv)?.scrollToPosition(0)
        } else {
            getVitrineAdapter()?.addItems(newData)
        }

        // An empty batch with no rows already shown switches to the empty view and returns early,
        // which skips the state restore and toolbar steps below. An empty batch with rows already
        // shown only removes the loading footer.
        if (newData.isEmpty()) {
            if (getVitrineAdapter()?.mItems?.isEmpty() == true) {
                showListEmptyView()
                return
            }
            getVitrineAdapter()?.removeLoading()
        }
        // Order matters here. The saved position can only be restored once rows exist. The toolbar
        // check reads the first row and the first visible position. The swipe state depends on
        // which rows are now present.
        restoreRecyclerState()
        configHeaderSliderToolbar()

        updateSwipeRefreshState()
    }

    override fun clearListData() {
        getVitrineAdapter()?.clear()
    }

    private fun restoreRecyclerState() {
        recyclerviewInstanceState?.let {
            (mRecyclerView?.layoutManager as? GridLayoutManager)?.onRestoreInstanceState(it)
            recyclerviewInstanceState = null
        }
    }

    override fun onUpdateClicked(appUpdate: ListDataItem.AppUpdate) {
        (activity as? HomeActivity)?.handleAppUpdate(appUpdate)
    }

    override fun showFilter(show: Boolean) {
        hasFilterInApi = show
        (activity as? HomeActivity)?.showFilter(shouldShowFilters())
    }

    fun shouldShowFilters(): Boolean {
        return hasFilterInApi && hasFilterInToolbar
    }

    fun shouldShowExplorer(): Boolean {
        return hasExplorerInToolbar && AppSettings.isExploreEnabled
    }

    override fun setPageTitle(title: String?) {
    }

    override fun bindCrewBio(crewBio: ListDataItem.CrewBio) {
    }

    override fun showLogInErrorView() {
    }

    /**
     * The listener is built in a 500 ms delayed post. When the post runs, it requires
     * mRecyclerView to be non-null and to use a GridLayoutManager, because both `!!` and the hard
     * cast throw otherwise. Reaching the end of the list calls loadMoreItems.
     */
    private fun setupEndlessScroll() {
        Handler().postDelayed({
            val scrollListener = EndlessScrollListener(func = { loadMoreItems() })

            val layoutManager: GridLayoutManager =
                mRecyclerView!!.layoutManager as GridLayoutManager

            scrollListener.attachLayoutManager(layoutManager)
            mRecyclerView!!.addOnScrollListener(scrollListener)
            endlessRecyclerViewManager = scrollListener
        }, 500)
    }

    override fun removeUpdateRow() {
        // Only the first UpdateListRow found is removed.
        val adapter = getVitrineAdapter() ?: return
        val oldRow = adapter.mItems.find { it is UpdateListRow }
        if (oldRow != null) {
            adapter.removePosition(adapter.mItems.indexOf(oldRow))
        }
    }

    private fun addAppUpdateRow(appUpdate: ListDataItem.AppUpdate?) {
        (presenter as? VitrinePresenter)?.addHeaderUpdateRow(appUpdate)
    }

    /**
     * Does nothing while the adapter has no rows; in that case the first page picks up the update
     * through appendVitrineItems. An existing update row is replaced at its own position.
     * Otherwise the row is inserted after a slider, at index 1, or else at index 0, and the list
     * scrolls to the top to show it.
     */
    override fun addUpdateRow(updateListRow: UpdateListRow) {
        val adapter = getVitrineAdapter() ?: return
        val items = adapter.mItems
        if (items.isNullOrEmpty()) return
        val isSliderHeader = items.find { it is HeaderSliderListRow } != null
        val index = if (isSliderHeader) 1 else 0
        val oldRow = items.find { it is UpdateListRow }
        if (oldRow != null) {
            adapter.update(updateListRow, items.indexOf(oldRow))
        } else {
            adapter.addToPosition(updateListRow, index)
            view?.findViewById<AutofitRecyclerView>(R.id.fragment_base_rv)?.scrollToPosition(0)
        }
    }

    override fun showListEmptyView(emptyStateDrawableRes: Int) {
        // `!= false` is also true when mAdapter or its items are null. Both the image and the
        // title are chosen from the arg_tag_id argument: HISTORY, BOOKMARK, or any other value
        // including none.
        if ((mAdapter?.mItems?.isEmpty() != false)) {
            super<HiltVitrineFragment>.showListEmptyView(getEmptyViewImage())
            emptyView?.findViewById<TextView>(R.id.empty_view_title_tv)?.let { emptyViewTitle ->
                emptyViewTitle.text =
                    when (arguments?.getString("arg_tag_id")) {
                        "HISTORY" -> getString(R.string.no_movies_history)
                        "BOOKMARK" -> getString(R.string.no_movies_bookmark)
                        else -> getString(R.string.no_notification)
                    }
            }
        }
    }

    @DrawableRes
    protected fun getEmptyViewImage(): Int =
        when (arguments?.getString("arg_tag_id")) {
            "HISTORY" -> R.drawable.ic_empty_wish
            "BOOKMARK" -> R.drawable.ic_bookmark
            else -> R.drawable.ic_nothing
        }

    override fun onLoadStarted() {
        try {
            // With no adapter, or an adapter holding zero items, the base full-page loading state
            // is shown; otherwise only a footer loading row is added. Exceptions are logged and
            // not rethrown.
            if (getVitrineAdapter() != null && (getVitrineAdapter()?.itemCount == 0) ||
                getVitrineAdapter() == null
            ) {
                super<HiltVitrineFragment>.onLoadStarted()
            } else {
                getVitrineAdapter()?.showLoading()
            }
        } catch (e: Exception) {
            Timber.e(e, "while onLoadStarted()")
        }
    }

    override fun onLoadFailed(msgRes: StringResource) {
        // If nothing is loaded yet, the error view shows the message, and its retry button is
        // relabelled to open the offline downloads screen. If rows already exist, the failure ends
        // paging instead: endless scroll is paused and the footer is removed.
        if (mAdapter == null || mAdapter!!.itemCount <= 0) {
            errorView?.let { errorView ->
                errorView.show()

                errorView.findViewById<TextView>(R.id.error_view_title_tv)?.also {
                    it.text = msgRes.resolve(requireContext())
                }
                errorView.findViewById<TextView>(R.id.error_view_retry_btn)?.also {
                    it.show()
                    it.text = it.resources.getString(R.string.offline_gallery)
                    it.setOnClickListener { v ->
                        openOfflineGallery(v)
                    }
                }
            }
        } else {
            onAllPagesLoaded()
            getVitrineAdapter()?.removeLoading()
        }
    }

    override fun onMovieThumbPlayClicked(movieThumb: ListDataItem.MovieThumbPlay) {
        // A NO_LINK thumb plays its trailer only when thumbplay_video is non-empty, and does
        // nothing otherwise; any other link type is routed like a normal list item.
        if (movieThumb.linkType == LinkType.NO_LINK) {
            val thumbplay = movieThumb.thumbplay

            if (thumbplay?.thumbplay_video?.isNotEmpty() == true) {
                val dataSource = PlayerDataSource.trailer(movieThumb)
                activityNavigator.openPlayer(requireContext(), dataSource)
            }
        } else {
            onListDataItemClicked(
                linkType = movieThumb.linkType,
                linkKey = movieThumb.linkKey,
                title = movieThumb.movie_title ?: movieThumb.movie_title
            )
        }
    }

    override fun onItemClicked(item: Any?) {
        // The default listener handling runs first. A LiveTv item then also requests its stream,
        // using linkKey before liveId; with neither, no request is made.
        super<VitrineListener>.onItemClicked(item)
        if (item is ListDataItem.LiveTv) {
            val liveKey = item.linkKey ?: item.liveId ?: return
            liveViewModel.onLiveVideoClicked(liveKey)
        }
    }

    override fun onAllPagesLoaded() {
        // Stops the endless listener from requesting more pages until onAllPagesReset.
        endlessRecyclerViewManager?.setPaused(true)
    }

    override fun onAllPagesReset() {
        endlessRecyclerViewManager?.setPaused(false)
    }

    override fun onResume() {
        // The presenter is notified on every resume, not only the first.
        super.onResume()
        (presenter as BaseVitrinePresenter).onStart()
    }

    override fun onRetryLoadingClicked() {
        // The failed footer row is removed before the presenter retries, so it is not shown next
        // to the new loading row.
        getVitrineAdapter()?.removeFailed()
        (presenter as BaseVitrinePresenter).onRetry()
    }

    private fun openOfflineGallery(view: View) {
        startActivity(IntentFactory.createDownloadsIntent())
    }

    /**
     * The span count comes from R.integer.vertical_recycler_column_count. SingleMovieListRow takes
     * one span, and every other row takes the full width. For example, with 3 columns, three
     * single movies share a line while a slider spans all 3.
     */
    override fun getRecyclerLayoutManager(columnCount: Int): RecyclerView.LayoutManager {
        val verticalColumnCount = resources.getInteger(R.integer.vertical_recycler_column_count)
        val layoutManager = VitrineGridLayoutManager(requireContext(), verticalColumnCount)
        layoutManager.spanSizeLookup =
            object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (getVitrineAdapter()?.getItemAt(position) is SingleMovieListRow) 1 else verticalColumnCount
                }
            }
        return layoutManager
    }

    override fun onListDataItemClicked(
        linkType: LinkType?,
        linkKey: String?,
        title: String?,
        extra: String?,
        skipIntentFlags: Boolean,
        rowDataAlgorithmInfo: Map<String, String>?
    ) {
        // LIST needs a key and opens a TagListFragment on the HomeActivity back stack. Any other
        // type, including null, needs a non-empty key, logs a content selection, and navigates,
        // with a null type sent as NO_LINK.
        when (linkType) {
            LinkType.LIST -> {
                if (linkKey == null) return
                appEventsHandler.logSelectItem("LIST", linkKey)
                (activity as? HomeActivity)?.addFragmentBackStack(
                    TagListFragment.newInstance(linkKey, title)
                )
            }

            else -> {
                if (linkKey.isNullOrEmpty()) return

                appEventsHandler.logSelectContent(
                    contentType = linkType?.name,
                    itemUrl = linkKey,
                    otherData = rowDataAlgorithmInfo
                )
                LinkNavigator.createIntentWithHostUri(
                    requireContext(),
                    linkKey,
                    linkType ?: LinkType.NO_LINK,
                    title,
                    extra,
                    skipIntentFlags = skipIntentFlags,
                    rowDataAlgorithmInfo = rowDataAlgorithmInfo
                )
            }
        }
    }

    override fun onLoadFinished() {
        super<HiltVitrineFragment>.onLoadFinished()

        // Lets the endless listener accept the next end-of-list trigger.
        endlessRecyclerViewManager?.setLoadingFinished()
    }

    override fun onLoadMore(): () -> Unit = { loadMoreItems() }

    /**
     * Returns false, while this class installs its own EndlessScrollListener in
     * setupEndlessScroll.
     */
    override fun hasEndless(): Boolean {
        return false
    }

    private fun loadMoreItems() {
        (presenter as BaseVitrinePresenter).loadMore()
    }

    override fun getRecyclerAdapter(columnWidth: Int, columnCount: Int): BaseListAdapter {
        // Glide.with(this) ties image loading to this fragment's lifecycle.
        return VitrineDataAdapter(
            VitrineViewHolderFactory(), Glide.with(this), this
        )
    }

    override fun getRecyclerItemDecoration(columnCount: Int): RecyclerView.ItemDecoration? {
        return GridSpacingItemDecoration(
            resources.getDimension(R.dimen.list_divider_size).toInt()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A screen view is tracked each time a view is created, so going back to this fragment
        // reports it again.
        analytics.trackScreenView(ScreenViewEvents.VITRINE)
        return inflater.inflate(R.layout.fragment_vitrine, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the home screen starts with a transparent toolbar. The refresh indicator is offset
        // so it appears below the overlaid toolbar.
        if (isHomeScreen()) {
            (activity as? HomeActivity)?.updateToolbarStyleDefaults(isTransparent = true)
            view.findViewById<SwipeRefreshLayout>(R.id.fragment_base_swipe)?.setProgressViewOffset(
                false,
                0,
                resources.getDimensionPixelSize(R.dimen.vitrine_refresh_top_padding)
            )
            val scrollListener = object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // With the first row visible and being a slider, the toolbar fades with the
                    // scroll and uses the slider logo and status bar. With the first row visible
                    // but not a slider, the toolbar-height top spacing comes back. In every other
                    // case, the default toolbar and status bar are applied.
                    if (shouldChangeToolbarOpacity()) {
                        val gridLayoutManager = mRecyclerView?.layoutManager as? GridLayoutManager
                        if (gridLayoutManager?.findFirstVisibleItemPosition() == 0) {
                            if (isFirstItemSlider()) {
                                setToolbarOpacityByScroll()
                                setToolbarLogoOnScroll(true)
                                applySliderStatusBar()
                                return
                            }
                            view.findViewById<CoordinatorLayout>(R.id.fragment_base_root)
                                ?.let { updateTopSpacing(it, resources.getDimensionPixelSize(R.dimen.toolbar_height)) }
                            resetToolbar()
                            applyDefaultStatusBar()
                            setToolbarLogoOnScroll(false)
                            return
                        }
                    }
                    applyDefaultStatusBar()
                    resetToolbar()
                    setToolbarLogoOnScroll(false)
                }
            }
            mRecyclerView?.addOnScrollListener(scrollListener)
        } else {
            resetToolbar()
        }
        // Runs on every view creation, after the RecyclerView and adapter are set up by the base
        // class.
        startLiveStateCollection()
    }

    open fun trackScreen() {
        appEventsHandler.logScreenView(
            AnalyticsFacade.ScreenType.TAG,
            mFragmentTitle ?: "home",
            VitrineFragment::class.java.name,
            mPresenter.tagId
        )
    }

    open fun createUpdateViewModelListener() {
        // Tied to viewLifecycleOwner, so it must run after the view exists. Every emitted value,
        // including null, is handed to the presenter's addHeaderUpdateRow.
        homeViewModel.appUpdate.observe(viewLifecycleOwner) { update ->
            addAppUpdateRow(update)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        createUpdateViewModelListener()
    }

    private fun isHomeScreen(): Boolean {
        // True only when the presenter reports home and this instance is not a TagListFragment.
        return mPresenter.isHome() && this !is TagListFragment
    }

    /**
     * Whether the first row is the header slider and it is the first visible item
     * */
    private fun isSliderAtTop(): Boolean {
        val adapter = getVitrineAdapter() ?: return false
        if (adapter.mItems.isNullOrEmpty()) return false
        val topItem = getVitrineAdapter()?.mItems?.firstOrNull()
        if (topItem is HeaderSliderListRow) {
            val gridLayoutManager = mRecyclerView?.layoutManager as? GridLayoutManager
            if (gridLayoutManager?.findFirstVisibleItemPosition() == 0) {
                return true
            }
        }
        return false
    }

    private fun isFirstItemSlider(): Boolean {
        val topItem = getVitrineAdapter()?.mItems?.firstOrNull()
        return topItem is HeaderSliderListRow
    }

    private fun isGridAtTop(): Boolean {
        // Stricter than isSliderAtTop: a slider that is partly scrolled off is visible but not
        // completely visible, so this returns false.
        return (mRecyclerView?.layoutManager as? GridLayoutManager)?.findFirstCompletelyVisibleItemPosition() == 0
    }

    fun scrollToFirst() {
        val smoothScroller: RecyclerView.SmoothScroller = object : LinearSmoothScroller(requireContext()) {
            // SNAP_TO_START lines up the top of item 0 with the top of the list, and the scroll is
            // animated.
            override fun getVerticalSnapPreference(): Int = SNAP_TO_START
        }
        smoothScroller.targetPosition = 0
        mRecyclerView?.layoutManager?.startSmoothScroll(smoothScroller)
    }

    override fun onDestroyView() {
        // The dialog is dismissed so it does not outlive the view. The listener reference is
        // dropped so the next append builds a new one for the new RecyclerView.
        liveDialog.dismiss()
        endlessRecyclerViewManager = null
        super.onDestroyView()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        // Runs after onViewCreated, so the state is held until appendVitrineItems has rows to
        // apply it to.
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.let {
            recyclerviewInstanceState =
                it.getParcelable(BUNDLE_RECYCLER_LAYOUT)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // save RecyclerView state
        val listState = mRecyclerView?.layoutManager?.onSaveInstanceState()
        outState.putParcelable(BUNDLE_RECYCLER_LAYOUT, listState)
    }

    private fun updateSwipeRefreshState() {
        val adapter = getVitrineAdapter()
        // hasSlider is true when any FullScreenListRow is present.
        val hasSlider = adapter?.mItems?.filterIsInstance<FullScreenListRow>()?.firstOrNull() != null

        // Disable swipe refresh when such a row exists
        mSwipeRefreshLayout?.isEnabled = !hasSlider

        // Disable vertical scrolling while such a row is present
        val gridLayoutManager = mRecyclerView?.layoutManager as? VitrineGridLayoutManager
        gridLayoutManager?.setVerticalScrollEnabled(!hasSlider)

        if (hasSlider) {
            // With such a row, children may take focus; without one, the RecyclerView blocks focus
            // from its descendants.
            mRecyclerView?.descendantFocusability =
                ViewGroup.FOCUS_AFTER_DESCENDANTS
        } else {
            mRecyclerView?.descendantFocusability =
                ViewGroup.FOCUS_BLOCK_DESCENDANTS
        }
    }

    open fun onPlayMovieClick(linkKey: String, linkTypeOrdinal: Int) {
        // The ordinal is mapped back to a LinkType. The key and type name are logged as a Firebase
        // SELECT_PROMOTION event before navigating.
        val linkTypeSwitch = getLinkTypeFromOrdinal(linkTypeOrdinal)

        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.PROMOTION_ID, linkKey)
        params.putString(FirebaseAnalytics.Param.PROMOTION_NAME, linkTypeSwitch.name)
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_PROMOTION, params)

        LinkNavigator.createIntentWithHostUri(
            requireContext(),
            linkKey,
            linkTypeSwitch
        )
    }

    private fun showLiveErrorDialog(message: StringResource) {
        // Returns when the fragment is detached. The regular font path depends on whether the
        // saved language is other than "en". Choosing any list item closes the dialog.
        val appContext = context ?: return
        liveDialog.show { dialog ->
            dialog
                .setAutoDismiss(true)
                .setTypefaces(
                    FontLoader.loadTypefaceFromAssets(appContext, LanguageManager.getBoldFontPath(appContext)),
                    FontLoader.loadTypefaceFromAssets(
                        appContext,
                        LanguageManager.getRegularFontPath(appContext, LanguageManager.getSavedLanguage(appContext) != "en")
                    )
                )
                .setItemCallback(object : ListCallback {
                    override fun onItemSelected(dialog: LegacyDialog, position: Int, text: CharSequence) {
                        liveDialog.dismiss()
                    }
                })
                .setMessage(message.resolve(appContext))
        }
    }

    fun setToolbarOpacityByScroll() {
        // Fades the toolbar and status bar in as the list scrolls past the first row
        view?.findViewById<CoordinatorLayout>(R.id.fragment_base_root)?.let { updateTopSpacing(it, 0) }
        mRecyclerView?.let {
            val scrollY = it.computeVerticalScrollOffset()
            val sliderHeight = (mRecyclerView?.layoutManager as? GridLayoutManager)?.findViewByPosition(0)?.height
            if (sliderHeight != null && sliderHeight != 0 && scrollY != null) {
                // progress stops at 1 once the list scrolls beyond the first row. For example,
                // with a 600 px slider and a 300 px offset, progress is 0.5 and alpha is 127.
                val progress = (scrollY.toFloat() / sliderHeight).coerceIn(0f, 1f)
                // Beyond one slider height, alpha stays at 255.
                val alpha = (progress * 255).toInt()

                // Logo and icon colors move from white at progress 0 to their theme colors at
                // progress 1.
                val logoColor = interpolateColor(
                    requireActivity().getColorFromAttr(R.attr.themeAppLogoColor),
                    Color.WHITE,
                    progress
                )
                val iconColor = interpolateColor(
                    requireActivity().getColorFromAttr(R.attr.themeIconColor),
                    Color.WHITE,
                    progress
                )

                val homeActivity = activity as? HomeActivity
                // Toolbar and status bar take their theme colors with the computed alpha;
                // isPhysical4 turns true as soon as the list has scrolled at all.
                homeActivity?.updateToolbarStyleDefaults(
                    isTransparent = false,
                    toolbarColor = ColorUtils.setAlphaComponent(
                        requireContext().getColorFromAttr(R.attr.themeToolbarColor),
                        alpha
                    ),
                    isPhysical4 = progress > 0 || sliderHeight == 0,
                    statusBarColor = ColorUtils.setAlphaComponent(
                        requireContext().getColorFromAttr(R.attr.themeColorPrimaryDark),
                        alpha
                    ),
                    logoColor = logoColor,
                    iconColor = iconColor
                )
            }
        }
    }

    /**
     * Blends per channel from baseColor at progress 0 to targetColor at progress 1. For example, a
     * red of 255 in baseColor and 0 in targetColor at progress 0.5 gives 255 - 255 * 0.5 = 127.5,
     * which truncates to 127. The alpha channels are dropped, and Color.rgb returns an opaque
     * color.
     */
    private fun interpolateColor(targetColor: Int, baseColor: Int, progress: Float): Int {
        val rMin = (baseColor shr 16) and 0xff
        val gMin = (baseColor shr 8) and 0xff
        val bMin = baseColor and 0xff

        val rMax = (targetColor shr 16) and 0xff
        val gMax = (targetColor shr 8) and 0xff
        val bMax = targetColor and 0xff

        return Color.rgb(
            (rMin - (rMin - rMax) * progress).toInt(),
            (gMin - (gMin - gMax) * progress).toInt(),
            (bMin - (bMin - bMax) * progress).toInt()
        )
    }

    /**
     * Checks if the toolbar changing is necessary and handles it
     */
    fun checkIfToolbarChangingIsNecessary() {
        // Unlike the scroll listener, this never resets the toolbar; it only fades it when the
        // first row is a slider.
        if (shouldChangeToolbarOpacity()) {
            if (isFirstItemSlider()) {
                setToolbarOpacityByScroll()
            }
        }
    }

    private fun shouldChangeToolbarOpacity(): Boolean {
        // Needs rows in the adapter, a home screen, and a HomeActivity whose homeFragment is some
        // VitrineFragment, not necessarily this one.
        val hasAdapterItems = getVitrineAdapter()?.mItems.isNullOrEmpty().not()
        val shouldUpdateToolbar =
            (activity as? HomeActivity)?.homeFragment is VitrineFragment && isHomeScreen()
        return hasAdapterItems && shouldUpdateToolbar
    }

    fun configHeaderSliderToolbar() {
        // Four cases. Not the home screen, or not the current home fragment: reset. Slider visible
        // with the list at its very top: transparent toolbar. Slider only partly visible: fade by
        // scroll. Slider not at the top: reset.
        if (!isHomeScreen() || (activity as? HomeActivity)?.homeFragment != this) {
            resetToolbar()
            return
        } else if (isSliderAtTop() && isGridAtTop()) {
            (activity as? HomeActivity)?.updateToolbarStyleDefaults(
                isTransparent = true
            )
            return
        } else if (isSliderAtTop()) { // if we are on the slider, but the grid is scrolled
            setToolbarOpacityByScroll()
        } else { // if we are not on the slider, reset the toolbar
            resetToolbar()
        }
    }

    private fun resetToolbar() {
        (activity as? HomeActivity)?.updateToolbarStyleDefaults(
            isTransparent = false,
            useNavigation = true,
            isPhysical4 = true
        )
    }

    fun setToolbarLogoOnScroll(isOnSlider: Boolean) {
        (activity as? HomeActivity)?.updateLogoImage(isOnSlider)
    }

    open fun onToggleBookmarkClicked(linkKey: String) {
        liveViewModel.toggleBookmark(linkKey)
    }

    private fun updateLiveLoading(isLoading: Boolean, liveId: String?) {
        // Checks every row for the first child whose liveId, or linkKey when liveId is null,
        // equals liveId; only LiveTvListRow rows with a match are updated. With a null liveId, any
        // child whose key is null matches.
        val items = getVitrineAdapter()?.mItems ?: return
        items.forEachIndexed { index, it ->
            val data =
                it.getItems().indexOfFirst { item ->
                    ((item as? ListDataItem.LiveTv)?.liveId ?: (item as? ListDataItem.LiveTv)?.linkKey) == liveId
                }
            val liveItemIndex = if (data < 0) -1 else data
            val wrapperMovie = it as? LiveTvListRow
            if (wrapperMovie != null && liveItemIndex != -1) {
                updateLiveRow(wrapperMovie, isLoading, index, liveItemIndex)
            }
        }
    }

    private fun updateLiveRow(
        wrapperMovie: LiveTvListRow,
        isLoading: Boolean,
        index: Int,
        liveItemIndex: Int
    ) {
        // Every item in a LiveTvListRow is cast to ListDataItem.LiveTv. The copies get the loading
        // flag only at liveItemIndex, and their liveId is set to liveId or else linkKey. For
        // example, 3 channels with index 1 loading give the flags false, true, false.
        val updateLiveRowList = wrapperMovie.getItems().map { it as ListDataItem.LiveTv }.toMutableList()
        val liveTvList = wrapperMovie.getItems().map { it as ListDataItem }

        forEachLiveTv(liveTvList, liveItemIndex, isLoading) { counterIndex, linkKey, liveLoading ->
            updateLiveRowListItem(
                counterIndex,
                liveLoading,
                liveTvList,
                linkKey,
                updateLiveRowList
            )
        }

        // update live tv items
        val item: LiveTvWrapper = wrapperMovie.liveTvWrapper.copy(updateLiveRowList)
        // The outer item list is changed without a notify. The visible change comes from updating
        // the inner adapter below.
        getVitrineAdapter()?.mItems?.set(index, wrapperMovie.copy(liveTvWrapper = item))
        val liveTvListRow = view?.findViewById<AutofitRecyclerView>(R.id.fragment_base_rv)
        // The inner list is updated only when that row currently has a view holder, meaning it is
        // laid out on screen; otherwise the new row copy above is what shows once the row is
        // bound.
        val viewHolder = liveTvListRow?.findViewHolderForAdapterPosition(index) as? LiveTvRowViewHolder
        (viewHolder?.binding?.liveGridRecycler?.adapter as? LiveTvDelegate)?.apply {
            forEachLiveTv(mItems.map { it as ListDataItem }, liveItemIndex, isLoading) { counterIndex, linkKey, liveLoading ->
                updateLiveTvItems(this, counterIndex, linkKey, liveLoading)
            }
            // The whole inner range is notified, because any channel's flag may have changed.
            notifyItemRangeChanged(0, mItems.size)
        }
    }

    // Calls updateAction for every live item with its id and whether it is the one loading
    private fun forEachLiveTv(
        liveTvList: List<ListDataItem>,
        innerLiveItemIndex: Int,
        isLoading: Boolean,
        updateAction: (Int, String?, Boolean) -> Unit
    ) {
        liveTvList.forEachIndexed { counterIndex, liveTv ->
            val linkKey = (liveTv as ListDataItem.LiveTv).liveId ?: liveTvList[counterIndex].linkKey
            val liveLoading = if (counterIndex == innerLiveItemIndex) isLoading else false
            updateAction(counterIndex, linkKey, liveLoading)
        }
    }

    private fun updateLiveTvItems(
        thisAdapter: LiveTvDelegate,
        counterIndex: Int,
        linkKey: String?,
        liveLoading: Boolean
    ) {
        val liveData = thisAdapter.mItems[counterIndex] as ListDataItem.LiveTv
        // Replaces the item in the delegate's list in place with a copy carrying the new flag and
        // key.
        thisAdapter.mItems[counterIndex] = liveData.copy(isFetchingLiveData = liveLoading, liveId = linkKey)
    }

    private fun updateLiveRowListItem(
        index: Int,
        isLoading: Boolean,
        liveTvList: List<ListDataItem>,
        linkKey: String?,
        updateLiveRowList: MutableList<ListDataItem.LiveTv>
    ) {
        val liveTv = liveTvList[index] as ListDataItem.LiveTv
        updateLiveRowList[index] = liveTv.copy(isFetchingLiveData = isLoading, liveId = linkKey)
    }

    companion object {

        /**
         * The key shared by onSaveInstanceState and onViewStateRestored for the layout manager
         * state.
         */
        private const val BUNDLE_RECYCLER_LAYOUT = "BUNDLE_RECYCLER_LAYOUT"

        /**
         * Sets no arguments, so arg_tag_id is null and the empty view uses its default image and
         * title.
         */
        fun newInstance(): VitrineFragment = VitrineFragment()
    }
}
