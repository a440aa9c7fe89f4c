/*
 * Gives subclasses a shared movie-info list screen: it inflates one layout with a toolbar,
 * swipe-refresh container and RecyclerView, and subclasses supply the layout manager, adapter and
 * detail binding. In onViewCreated it sets the title from the arguments, pads the toolbar by the
 * status bar height, and then attaches the manager and adapter. It then calls onListReady and
 * finally bindDetailRow with the parcelable stored under ARG_LIST. In grid mode these steps wait
 * for the first global layout, because the column count depends on the measured list width. So in
 * grid mode subclasses get their callbacks after onViewCreated has returned.
 */
package com.melvonex.app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.device.ViewUtils
import by.kirich1409.viewbindingdelegate.viewBinding
import com.melvonex.app.R
import com.melvonex.app.databinding.FragmentMovieInfoListBinding
import com.melvonex.app.models.entities.BaseDetailRow

abstract class BaseMovieInfoListFragment : BaseFragment() {

    private val viewBinding: FragmentMovieInfoListBinding by viewBinding(FragmentMovieInfoListBinding::bind)

    /**
     * Like the other view getters here, this reads through the view binding on each access, so it
     * needs the fragment's view to exist.
     */
    val mRecyclerView: RecyclerView?
        get() = viewBinding.movieInfoRecycler

    /**
     * Null until onViewCreated attaches it; in grid mode it stays null until the first layout pass
     * finishes.
     */
    var recyclerAdapter: RecyclerView.Adapter<*>? = null

    val mSwipeRefreshLayout: SwipeRefreshLayout?
        get() = viewBinding.swipeRefresh

    val titleView: TextView?
        get() {
            return viewBinding.toolbarInclude.title
        }

    val toolbar: Toolbar?
        get() {
            return viewBinding.toolbar
        }

    val backButton: ImageView?
        get() {
            return viewBinding.toolbarInclude.backButton
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_movie_info_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a title argument the title view keeps whatever text the layout gives it.
        arguments?.getString(ARG_FRAGMENT_TITLE)?.let {
            titleView?.text = it
        }
        toolbar?.setPadding(0, ViewUtils.getStatusBarHeight(context), 0, 0)
        toolbar?.J(0, 0)
        if (isGridLayout) {
            view.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removed first so the listener runs once; further layout passes would
                    // otherwise rebuild the layout manager and adapter each time.
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    mRecyclerView?.let { recyclerView ->
                        val totalWidth = recyclerView.width
                        // Fit as many columns of the desired width as possible, at least one
                        val desiredColumnCount = Math.max(
                            Math.round(
                                totalWidth * 1.0f / (
                                    resources.getDimension(
                                        R.dimen.desired_column_width,
                                    )
                                    ),
                            ),
                            1,
                        )
                        // Example: a 1080 px list with a 300 px desired column width gives 3.6,
                        // rounded to 4 columns of 270 px. A 100 px list gives 0.33, which rounds
                        // to 0, is raised to 1 and yields one 100 px column.
                        val columnWidth =
                            totalWidth / desiredColumnCount
                        // Order matters: the manager and adapter are attached before onListReady
                        // and bindDetailRow, so subclasses can rely on both being set.
                        mRecyclerView?.layoutManager = createLayoutManager(desiredColumnCount)
                        recyclerAdapter = createAdapter(desiredColumnCount, columnWidth)
                        mRecyclerView?.adapter = recyclerAdapter
                        onListReady()
                        val args = arguments!!
                        bindDetailRow(
                            args.getParcelable(argListKey),
                        )
                    }
                }
            })
        } else {
            // -1 marks that the list is not a grid, both as column count and as column width.
            mRecyclerView?.layoutManager = createLayoutManager(-1)
            recyclerAdapter = createAdapter(-1, -1)
            mRecyclerView?.adapter = recyclerAdapter
            onListReady()
            bindDetailRow(
                arguments?.getParcelable(ARG_LIST),
            )
        }
        // Pull-to-refresh stays off on every screen built on this class.
        mSwipeRefreshLayout?.isEnabled = false
        backButton?.setOnClickListener { onBackClicked(it) }
    }

    private fun onBackClicked(view: View) {
        activity?.onBackPressed()
    }

    abstract val isGridLayout: Boolean

    abstract fun createLayoutManager(columnCount: Int): RecyclerView.LayoutManager

    abstract fun createAdapter(columnCount: Int, columnWidth: Int): RecyclerView.Adapter<*>

    // Called once the layout manager and adapter are attached to the list.
    protected open fun onListReady() {
    }

    protected abstract fun bindDetailRow(detailRow: BaseDetailRow?)

    companion object {
        // Expose the private argument keys so callers can fill the arguments Bundle under the same
        // names that onViewCreated reads.
        val argListKey
            get() = ARG_LIST
        val fragmentTitleKey
            get() = ARG_FRAGMENT_TITLE

        private const val ARG_LIST = "arg_list"
        private const val ARG_FRAGMENT_TITLE = "arg_fragment_title"
    }
}
