/*
 * Shows the filter groups loaded by the injected presenter as a list and sends the user's choice
 * back to the hosting FilterActivity as an Intent. newInstance stores the tag ids and extra data
 * as arguments. setPresenterArgs copies them into the presenter, and the presenter later hands the
 * loaded groups to bindFilters. Apply reads the selection from the adapter: the tag id from the
 * "parents" group and the joined slugs from every other typed group. It also logs the choice.
 * Clear returns the base or main tag id with empty data.
 */
package com.melvonex.app.features.filter

import app.analytics.AnalyticsFacade
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseViewHolder
import by.kirich1409.viewbindingdelegate.viewBinding
import com.melvonex.app.R
import com.melvonex.oldandroidcore.ui.fragments.BaseListFragment
import dagger.hilt.android.AndroidEntryPoint
import app.device.BackPressHandler
import javax.inject.Inject
import app.pages.PageStateListener
import app.setup.DividerDrawableFactory
import app.binding.FilterListBinding
import tracking.TrackableScreen

/**
 * Hilt_FilterListFragment is the superclass Hilt generates from the BaseListFragment named here,
 * which is why the explicit super<Hilt_FilterListFragment> call below targets it.
 */
@AndroidEntryPoint(BaseListFragment::class)
class FilterListFragment : Hilt_FilterListFragment<BaseViewHolder, FilterItemsWrapper>(), FilterListView,
    BackPressHandler, TrackableScreen {

    @Inject
    lateinit var appEventsHandler: AnalyticsFacade

    @Inject
    override lateinit var presenter: FilterListPresenter

    /**
     * The delegate binds to the fragment's root view, so it may only be read after onCreateView
     * has returned a view, as initView does.
     */
    private val viewBinding: FilterListBinding by viewBinding(FilterListBinding::bind)


    override fun onBackPressed(): Boolean = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // mFragmentTitle is read by the base fragment; setting it on attach makes it available
        // before any view exists.
        mFragmentTitle = getString(R.string.filter_and_category)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_filter_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * The requested drawable is ignored; the empty state always shows ic_empty_pay.
     */
    override fun showListEmptyView(emptyStateDrawableRes: Int) {
        super<Hilt_FilterListFragment>.showListEmptyView(R.drawable.ic_empty_pay)
    }

    private fun initView() {
        // Pull-to-refresh is switched off, so the list reloads only through the presenter's own
        // onDataLoad calls.
        viewBinding.swipeRefresh.isRefreshing = false
        viewBinding.swipeRefresh.isEnabled = false
        viewBinding.filterToolbar.title.text = getString(R.string.filter_and_category)
        viewBinding.clearButton.setOnClickListener {
            Intent().apply {

                // Precedence is base tag id, then main tag id, then the literal "1" when neither
                // argument is set.
                putExtra("extra_selected_tag_id", arguments?.getString(ARG_BASE_TAG_ID) ?: arguments?.getString(ARG_TAG_ID) ?: "1")
                putExtra("extra_selected_other_data", "")
            }.let {
                (activity as? FilterActivity)?.setFilterResult(it)
            }
        }
        // Both values are read once, so the Intent and the analytics event carry the same
        // selection.
        viewBinding.applyButton.setOnClickListener {
            val filterTag = selectedFilterTag
            val filterData = selectedFilterData

            Intent().apply {

                putExtra(
                    "extra_selected_tag_id",
                    filterTag
                )
                putExtra("extra_selected_other_data", filterData)

            }.let {
                // An empty filterData splits into a one-element list holding an empty string, not
                // an empty list.
                appEventsHandler.logFilter(
                    filterTag, filterData.split('-')
                )
                (activity as? FilterActivity)?.setFilterResult(it)
            }
        }
        viewBinding.filterToolbar.backBtn.setOnClickListener {
            activity?.finish()
        }
    }

    /**
     * Joins the slugs of the selected filter items into a string
     * of the form `slug1-slug2-slug3`
     */
    private val selectedFilterData: String
        get() {
            // Example: selected slugs "red", " large " and "default" build "red-large-", which the
            // final step turns into "red-large".
            var filterData = ""
            (mAdapter as? TypeFilterListAdapter)?.mItems?.filter {
                // Groups of type NONE never contribute slugs, even when their items are selected.
                it.type != FilterItemsWrapper.FilterType.NONE
            }?.forEach { wrapper ->
                wrapper.items?.filter {
                    // The "default" check runs before trimming, so a padded " default " is still
                    // appended.
                    it.selected && it.slug != "default"
                }?.forEach { item ->
                    if (!item.slug.isNullOrEmpty()) {
                        filterData = filterData + item.slug.trim() + "-"
                    }
                }
            }
            // With nothing selected the result stays "".
            return filterData.removeSuffix("-")
        }

    /**
     * Null when there is no group with slug "parents" or none of its items is selected; only the
     * first selected item counts.
     */
    private val selectedFilterTag: Int?
        get() = (mAdapter as? TypeFilterListAdapter)?.mItems?.firstOrNull {
            it.slug == "parents"
        }?.items?.firstOrNull {
            it.selected
        }?.tagID

    companion object {

        private const val ARG_TAG_ID = "ARG_TAG_ID"
        private const val ARG_BASE_TAG_ID = "ARG_BASE_TAG_ID"
        private const val ARG_OTHER_DATA = "ARG_OTHER_DATA"

        /**
         * Create a new instance of [FilterListFragment]
         *
         * @param tagId     Main tag id
         * @param baseTagID Tag id returned when the filters are cleared, falling back to [tagId]
         */
        fun newInstance(
            tagId: String?,
            baseTagID: String? = null,
            otherData: String? = null,
        ) = FilterListFragment().apply {
            // Null arguments are stored as null, so the later getString calls return null for
            // them.
            arguments = Bundle().apply {
                putString(ARG_TAG_ID, tagId)
                putString(ARG_BASE_TAG_ID, baseTagID)
                putString(ARG_OTHER_DATA, otherData)
            }
        }
    }

    override val debugTag: String
        get() = FilterListFragment::class.java.name

    /**
     * loadFilters asserts tagId is non-null, so ARG_TAG_ID must have been given to newInstance, or
     * set through init, before data loads.
     */
    override fun setPresenterArgs() {
        presenter.tagId = arguments?.getString(ARG_TAG_ID)
        presenter.otherData = arguments?.getString(ARG_OTHER_DATA)
    }

    override fun getRecyclerAdapter(
        columnWidth: Int,
        columnCount: Int,
    ): TypeFilterListAdapter {
        // The callback scrolls only when the last group expands, placing it 100 pixels from the
        // top so its opened items are visible.
        return TypeFilterListAdapter { expandedPosition ->
            // If the expanded item is the last item, then use scroll to see all items
            mAdapter?.mItems?.let {
                if (expandedPosition == it.size - 1) {
                    (mRecyclerView?.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                        expandedPosition,
                        100
                    )
                }
            }
        }
    }

    override fun getRecyclerItemDecoration(columnCount: Int): DividerItemDecoration {
        // Vertical dividers with zero horizontal inset span the full row width.
        val divider = DividerItemDecoration(
            activity,
            DividerItemDecoration.VERTICAL,
        ).apply {
            setDrawable(
                DividerDrawableFactory.createInsetDivider(
                    requireContext(),
                    horizontalInsetPx = 0
                )
            )
        }
        return divider
    }

    /**
     * The presenter casts this view to FilterListView in attachView, so the fragment must keep
     * implementing that interface.
     */
    override val mvpView: PageStateListener
        get() = this


    /**
     * Forwards to the base list's bind, which fills mAdapter, the source that selectedFilterTag
     * and selectedFilterData read.
     */
    override fun bindFilters(filterItemsWrapper: List<FilterItemsWrapper>, isRefresh: Boolean) {
        bind(filterItemsWrapper, isRefresh)
    }

}
