/*
 * Shows the stored download items in a list: a vertical list with a drawn divider on phones and a
 * two-column grid on tablets. The fragment is the view side of DownloadsPresenter. LiveData
 * emissions reach updatePresenterList, which hands the presenter both the adapter's current items
 * and the new list. The presenter then answers through the show* callbacks and applyDiffResult.
 * Row clicks from DownloadFileAdapter go to presenter actions, or to a popup that opens details or
 * deletes after confirmation. The scroll state is saved with the instance, read back in
 * onViewStateRestored, and reapplied after the first layout that follows showDownloadList.
 */
package com.melvonex.app.ui.fragments

import androidx.annotation.Keep
import app.adapter.BaseListAdapter
import app.boxing.passThroughInteger
import app.device.DeviceInfo
import app.analytics.AnalyticsFacade
import app.binding.BaseListBinding
import app.detail.presenter2.DownloadsPresenter
import app.device.ActivityNavigator
import app.dialog2.ButtonType
import app.dialog2.LegacyDialog
import app.download.store.DownloadDao
import app.download.DownloadItem
import views.DownloadView
import app.layout.setMargin
import app.message.toast
import app.offline.OfflineMovie
import app.setup.TypefaceDialogFactory
import app.status.isCompleted
import app.tracking3.AnalyticsTracker
import tracking.TrackableScreen
import app.ui.base.getItemForView
import app.ui.base.hide
import app.ui.base.show
import app.ui.decor.GridSpacingItemDecoration
import by.kirich1409.viewbindingdelegate.viewBinding
import com.melvonex.app.R
import com.melvonex.app.features.detail.DetailArg
import com.melvonex.app.features.download.service.FileDownloadService
import com.melvonex.app.features.player.ScreenViewEvents
import com.melvonex.app.models.entities.PlayerDataSource
import com.melvonex.app.ui.activities.HomeActivity
import com.melvonex.app.ui.adapters.DownloadFileAdapter
import com.melvonex.app.widget.RtlGridLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.bumptech.glide.Glide
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject

/**
 * Implements DownloadView for the presenter and TrackableScreen for tracking. The inherited
 * mRecyclerView, mAdapter, emptyView and errorView are nullable, so every use below checks them or
 * uses safe calls.
 */
@Keep
@AndroidEntryPoint
class DownloadListFragment :
    HiltPagedListFragment<DownloadFileAdapter.DownloadFileViewHolder, DownloadItem>(), DownloadView, TrackableScreen {

    override val mvpView: DownloadListFragment
        get() = this

    override val presenter: DownloadsPresenter
        get() = mPresenter

    /**
     * Used only in onViewCreated, to reach the container that gets the toolbar margin.
     */
    private val viewBinding by viewBinding(BaseListBinding::bind)

    /**
     * Holds the layout manager state read in onViewStateRestored. It stays non-null only until
     * restoreLayoutState runs, so the restore happens at most once.
     */
    private var savedLayoutState: Parcelable? = null

    /**
     * The same key is used for writing in onSaveInstanceState and for reading in
     * onViewStateRestored, so both must keep it.
     */
    private val stateKey = "DOWNLOAD_LIST_POSITION"

    @Inject
    lateinit var appEventsHandler: AnalyticsFacade

    @Inject
    lateinit var mPresenter: DownloadsPresenter

    /**
     * Lazy, so the DAO is created only when updateDownloadLink first calls get().
     */
    @Inject
    lateinit var fileDownloadDatabase: Lazy<DownloadDao>


    @Inject
    lateinit var activityNavigator: ActivityNavigator


    @Inject
    lateinit var analytics: AnalyticsTracker

    private val progressDialog: LegacyDialog by lazy { createProgressDialog() }

    /**
     * Built on first access with requireActivity(), so it must first be touched while attached. It
     * cannot be cancelled by the user and stays up until showDownloadEmpty or showDownloadRetry
     * dismisses it.
     */
    private val waitDialog: LegacyDialog by lazy { createWaitDialog() }
    override val debugTag: String
        get() = DownloadListFragment::class.java.name

    private fun createWaitDialog(): LegacyDialog {
        return TypefaceDialogFactory.createDialog(requireActivity())
            .setMessage(R.string.please_wait_)
            .setCancelable(false)
            .setProgress(true, 0)
            .build()
    }

    private fun createProgressDialog(): LegacyDialog {
        return TypefaceDialogFactory.createDialog(requireActivity()).setMessage(R.string.please_wait_)
            .setProgress(true, 100)
            .setCancelable(false).build()
    }

    /**
     * Finds the row's item from the clicked view and splits its fileId on "_". The first part
     * becomes the movie id, so "123_4" opens detail for "123". Delete is hidden for completed
     * items. If the split leaves no parts, the menu keeps its inflated visibility. A null status
     * throws at the !!.
     */
    private fun showRowPopupMenu(v: View) {
        val recyclerView = mRecyclerView
        if (recyclerView != null) {
            val downloadItem = recyclerView.getItemForView(v) as? DownloadItem
            if (downloadItem != null) {
                val videoId = downloadItem.fileId
                val idArray =
                    videoId.split("_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

                val movieId = videoId.split("_")[0]

                val activity = activity
                if (activity != null) {
                    // The row layout must contain download_item_file_actions_iv, or the !! throws
                    // before the popup is built.
                    val popup = PopupMenu(activity, v.findViewById<View>(R.id.download_item_file_actions_iv)!!)
                    popup.inflate(R.menu.download_item_menu)
                    if (idArray.isNotEmpty()) {
                        popup.menu.findItem(R.id.action_delete_movie)
                            .setVisible(!isCompleted(downloadItem.status!!))
                    }
                    popup.setOnMenuItemClickListener { item: MenuItem ->
                        onRowMenuItemSelected(movieId, v, popup, item)
                    }

                    popup.show()
                }
            }
        }
    }

    /**
     * Looks the item up again from the view at click time and asks for confirmation before
     * removing it. It always returns true and dismisses the popup, so every menu click is
     * consumed, including ids that match neither branch.
     */
    private fun onRowMenuItemSelected(
        movieId: String,
        v: View,
        popup: PopupMenu,
        item: MenuItem
    ): Boolean {
        if (item.itemId == R.id.action_movie_detail) {
            activityNavigator.openDetail(requireContext(), DetailArg.from(movieId))
        } else if (item.itemId == R.id.action_delete_movie) {
            val recyclerView = mRecyclerView
            if (recyclerView != null) {
                val downloadItem = recyclerView.getItemForView(v) as? DownloadItem
                if (downloadItem != null && activity != null) {
                    TypefaceDialogFactory.createDialog(requireContext())
                        .setMessage(R.string.message_delete_video)
                        .setPositiveCallback { dialog: LegacyDialog, which: ButtonType ->
                            deleteDownloadItem(
                                downloadItem,
                                dialog,
                                which
                            )
                        }
                        .setNegativeCallback { dialog: LegacyDialog, which: ButtonType ->
                            dismissDialog(
                                dialog,
                                which
                            )
                        }
                        .setPositiveText(R.string.yes)
                        .setNegativeText(R.string.no)
                        .setNegativeColor(Color.RED)
                        .buildAndShow()
                }
            }
        }

        popup.dismiss()
        return true
    }

    /**
     * Removal goes through the presenter; the dialog is closed afterwards whichever way that call
     * completes normally.
     */
    private fun deleteDownloadItem(
        downloadItem: DownloadItem,
        dialog: LegacyDialog,
        which: ButtonType
    ) {
        mPresenter.removeDownload(downloadItem)
        dialog.dismiss()
    }

    private fun dismissDialog(dialog: LegacyDialog, buttonType: ButtonType) {
        dialog.dismiss()
    }

    /**
     * Wired as the adapter's first callback. It hands the row's item to startDownload and does
     * nothing if the row no longer maps to a DownloadItem.
     */
    private fun onRowRemoveClick(v: View) {
        val recyclerView = mRecyclerView
        if (recyclerView != null) {
            val downloadItem = recyclerView.getItemForView(v) as? DownloadItem
            if (downloadItem != null) {
                mPresenter.startDownload(downloadItem)
            }
        }
    }

    /**
     * Only statuses 9 and 1 are gated on connectivity. For example, status 9 while offline shows a
     * toast and never reaches the presenter. Any other status calls handleDownloadAction directly.
     */
    private fun onRowDownloadClick(v: View) {
        val recyclerView = mRecyclerView
        if (recyclerView != null) {
            val downloadItem = recyclerView.getItemForView(v) as? DownloadItem
            if (downloadItem != null) {
                if ((downloadItem.status == 9) || (downloadItem.status == 1)) {
                    if (DeviceInfo.getInstance().isNetworkAvailable()) {
                        mPresenter.handleDownloadAction(downloadItem)
                    } else {
                        Toast.makeText(
                            activity,
                            getString(R.string.not_connected_to_internet),
                            Toast.LENGTH_LONG
                        )
                            .show()
                    }
                } else {
                    mPresenter.handleDownloadAction(downloadItem)
                }
            }
        }
    }

    /**
     * The Glide request manager follows this fragment's lifecycle. The three lambdas are passed in
     * a fixed order: first callback, download click, popup menu.
     */
    override fun getRecyclerAdapter(
        columnWidth: Int,
        columnCount: Int
    ): BaseListAdapter {
        val requestManager = Glide.with(this)
        return DownloadFileAdapter(requestManager, { v ->
            onRowRemoveClick(
                v
            )
        }, { v ->
            onRowDownloadClick(
                v
            )
        }, { v ->
            showRowPopupMenu(
                v
            )
        })
    }

    /**
     * Tablets get a grid spacing of 2 to match the two-column layout manager. Phones get a
     * vertical divider that uses the custom drawable when it resolves, and otherwise keeps the
     * default divider.
     */
    override fun getRecyclerItemDecoration(columnCount: Int): RecyclerView.ItemDecoration? {
        if (resources.getBoolean(R.bool.is_tablet)) {
            val spacing = 2
            return GridSpacingItemDecoration(spacing)
        }
        val dividerItemDecoration = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
        val activity = activity

        if (activity != null) {
            val divider = ContextCompat.getDrawable(
                activity, R.drawable.download_list_vertical_divider
            )
            if (divider != null) {
                dividerItemDecoration.setDrawable(divider)
            }
        }

        return dividerItemDecoration
    }

    /**
     * The tablet grid is fixed at 2 columns whatever columnCount is passed.
     */
    override fun getRecyclerLayoutManager(columnCount: Int): RecyclerView.LayoutManager {
        val tableLayout = resources.getBoolean(R.bool.is_tablet)
        return if (tableLayout) {
            RtlGridLayoutManager(
                activity?.applicationContext,
                2
            )
        } else LinearLayoutManager(
            activity?.applicationContext,
            LinearLayoutManager.VERTICAL,
            false
        )
    }

    /**
     * Applies the state only when the manager is a LinearLayoutManager. The state is cleared even
     * if it was not applied, so a later layout cannot restore a stale position.
     */
    private fun restoreLayoutState() {
        if (savedLayoutState != null) {
            mRecyclerView?.layoutManager?.let {
                (it as? LinearLayoutManager)?.onRestoreInstanceState(savedLayoutState)
            }
        }

        savedLayoutState = null
    }

    /**
     * Copies the adapter's DownloadItem entries into a new ArrayList, so the presenter compares a
     * snapshot and not the live adapter list. Throws if the adapter or its items are null.
     */
    private fun updatePresenterList(newList: List<DownloadItem>) {
        mPresenter.updateDownloadList(ArrayList(mAdapter!!.mItems!!.filterIsInstance<DownloadItem>()), newList)
    }

    /**
     * Replaces the whole adapter contents with the new list; this does nothing while no adapter
     * exists.
     */
    override fun showNewDownloads(newDownloadList: List<DownloadItem>) {
        if (mAdapter != null) {
            mAdapter?.clear()
            mAdapter?.addAll(newDownloadList)
        }
    }

    /**
     * Observes with the fragment as lifecycle owner. Each emission is compared against what the
     * adapter currently shows.
     */
    override fun observeDownloads(data: LiveData<List<DownloadItem>>) {
        data.observe(this) { downloads -> updatePresenterList(downloads) }
    }

    /**
     * Closes the wait dialog first, so the link-validation message is not hidden behind it.
     */
    override fun showDownloadEmpty() {
        waitDialog.dismiss()
        TypefaceDialogFactory.createDialog(requireActivity())
            .setMessage(resources.getString(R.string.errorValidatingLink))
            .setPositiveText(
                R.string.ok_informal
            ).buildAndShow()
    }

    override fun showDownloadProgress() {
        waitDialog.show()
    }

    override fun showDownloadError(downloadFileModel: DownloadItem, errorMsg: String) {
        TypefaceDialogFactory.createDialog(requireActivity())
            .setMessage(errorMsg)
            .setPositiveText(
                R.string.ok_informal
            ).buildAndShow()
    }

    /**
     * The restore waits for a global layout so the items exist before the position is applied. The
     * listener removes itself on the first call, so it fires only once per showDownloadList.
     */
    override fun showDownloadList(downloadList: List<DownloadItem>) {
        super.bind(downloadList, true)
        if (savedLayoutState != null) {
            mRecyclerView?.viewTreeObserver?.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    mRecyclerView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    restoreLayoutState()
                }
            })
        }
    }

    /**
     * Removes one row. The index is taken before list.remove, because afterwards indexOf would no
     * longer find the item. A match depends on DownloadItem equality.
     */
    override fun showDownloadItem(item: DownloadItem) {
        if (mAdapter != null) {
            val list: MutableList<DownloadItem>? = (mAdapter as? DownloadFileAdapter)?.mItems

            if (list != null) {
                val index = list.indexOf(item)

                mAdapter?.notifyItemRemoved(index)
                list.remove(item)
            }
        }
    }

    /**
     * Stores the new link and header first, then starts the download service with them. The
     * service also gets the item's other fields unchanged and the source tag
     * "downloads_list_play".
     */
    override fun updateDownloadLink(
        downloadFileModel: DownloadItem,
        newDownloadLink: String,
        newHeader: String
    ) {
        fileDownloadDatabase.get().updateLinkAndHeader(
            downloadFileModel.fileId,
            newDownloadLink,
            newHeader
        )
        FileDownloadService.startDownloadPlayer(
            downloadFileModel.isReady,
            downloadFileModel.extra,
            downloadFileModel.isHighPriority,
            downloadFileModel.fileId,
            newDownloadLink,
            downloadFileModel.url,
            newHeader,
            "downloads_list_play",
            downloadFileModel.isRetryEnabled,
            downloadFileModel.subtitle,
            downloadFileModel.startTime,
            downloadFileModel.endTime,
            downloadFileModel.createdAt,
            downloadFileModel.errorMessage,
            downloadFileModel.isVideo
        )
    }

    override fun setPresenterArgs() {
        // No args
    }

    /**
     * Opens the player with an offline data source built from the movie.
     */
    override fun showOfflineMovie(offlineMovie: OfflineMovie) {
        activityNavigator.openPlayer(
            requireContext(),
            PlayerDataSource.galleryMovie(offlineMovie)
        )
    }

    /**
     * Clears any earlier error or empty state before new data arrives.
     */
    override fun onLoadStarted() {
        errorView?.hide()
        emptyView?.hide()
    }

    /**
     * Always shows the download icon and the no-downloads text whatever drawable id is passed. The
     * retry button's text is set but the button is then hidden.
     */
    override fun showListEmptyView(emptyStateDrawableRes: Int) {
        val emptyView = emptyView
        if (emptyView != null) {
            emptyView.show()
            emptyView.findViewById<ImageView>(R.id.empty_view_img_iv)
                ?.setImageResource(R.drawable.ic_empty_download)
            emptyView.findViewById<TextView>(R.id.empty_view_title_tv)
                ?.text = getString(R.string.no_downloaded_video_desc)
            emptyView.findViewById<TextView>(R.id.empty_view_retry_btn)
                ?.text = getString(R.string.try_again)
            emptyView.findViewById<View>(R.id.empty_view_retry_btn)?.hide()
        }

        errorView?.hide()
    }

    /**
     * Applies the diff to whatever adapter is attached. Nothing happens if the recycler view is
     * gone.
     */
    override fun applyDiffResult(diffResult: DiffUtil.DiffResult) {
        mRecyclerView?.adapter?.let { diffResult.dispatchUpdatesTo(it) }
    }

    /**
     * Falls back to an empty screen name when resources are unavailable.
     */
    fun trackScreen() {
        appEventsHandler.logScreenView(
            AnalyticsFacade.ScreenType.DOWNLOAD,
            requireContext().resources?.getString(R.string.gallery) ?: "",
            DownloadListFragment::class.java.name,
            null
        )
    }

    /**
     * The title is set on attach, so it is ready before any view is created.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mFragmentTitle = context.getString(R.string.offline_gallery)
    }

    /**
     * Sends a screen-view event every time the view is rebuilt, not just once per fragment.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        analytics.trackScreenView(ScreenViewEvents.DOWNLOAD)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Pull-to-refresh is turned off for this list. The notification flag defaults to false when
     * the argument is missing.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mSwipeRefreshLayout?.isEnabled = false

        val arguments = arguments
        if (arguments != null) {
            val isStartedFromNotification =
                arguments.getBoolean("ARG_IS_FROM_NOTIFICATION")
            // Set Margin with toolbar height if started from a notification link.
            if (isStartedFromNotification) {
                arguments.let {
                    val container = viewBinding.container
                    setMargin(
                        container,
                        resources.getDimensionPixelSize(R.dimen.toolbar_height)
                    )
                }
                val act = activity
                if (act is HomeActivity) {
                    act.resetStatusBarColor()
                    act.updateToolbarStyle(false, showBackArrow = true, showTitle = true)
                }
            }
        }
    }

    /**
     * Only reads the saved state. It is applied later, after showDownloadList lays out the items.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        if (savedInstanceState != null) {
            savedLayoutState = savedInstanceState.getParcelable(stateKey)
        }
    }

    /**
     * Stores the layout manager state under stateKey. The value is null when no recycler view
     * exists.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(stateKey, mRecyclerView?.layoutManager?.onSaveInstanceState())
    }

    override fun showDownloadRetry() {
        waitDialog.dismiss()
    }

    /**
     * The Snackbar is anchored to the list. Tint and text color are set only if passThroughInteger
     * returns a non-null resource id.
     */
    override fun onLoginIssue() {
        super<HiltPagedListFragment>.onLoginIssue()
        if (mRecyclerView != null) {
            val message = resources.getString(R.string.sigin_to_complete_action_download)
            val sb = Snackbar.make(mRecyclerView!!, message, Snackbar.LENGTH_LONG)

            passThroughInteger(null)
                ?.let { sb.setBackgroundTint(ContextCompat.getColor(mRecyclerView!!.context, it)) }
            passThroughInteger(null)
                ?.let { sb.setTextColor(ContextCompat.getColor(mRecyclerView!!.context, it)) }
            sb.show()
        }
    }

    /**
     * Only confirms removal to the user. The list itself changes through the observed LiveData or
     * showDownloadItem.
     */
    override fun removeDownload(downloadFile: DownloadItem) {
        toast(R.string.movie_removed_from_storage)
    }


    companion object {
        /**
         * The only argument is the notification flag that onViewCreated reads to add the toolbar
         * margin and restyle HomeActivity.
         */
        fun newInstance(isStartedFromNotification: Boolean): DownloadListFragment {
            val instance = DownloadListFragment()
            val args = bundleOf("ARG_IS_FROM_NOTIFICATION" to isStartedFromNotification)
            instance.setArguments(args)

            return instance
        }
    }
}
