/*
 * Renders one horizontal row of live TV channels under a clickable header. The constructor
 * configures the nested list once (fixed size, divider decoration, horizontal layout), and each
 * bind wires the header and gives the nested list a fresh LiveTvDelegate filled with the row's
 * channels. A tap on a channel is mapped back to its ListDataItem.LiveTv through the nested list
 * and passed to the optional item callback; a header tap passes the row's HeaderWrapper to the
 * optional header callback.
 */
package app.vitrine.viewholders

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.HorizontalItemMoreReviewsBinding
import app.movies.ui.LiveTvDelegate
import app.ui.base.BaseViewHolder
import app.ui.base.getItemForView
import app.ui.decor.MovieDividerDecoration
import app.vitrine.items.LiveTvListRow
import com.melvonex.app.features.vitrine.models.HeaderWrapper
import com.melvonex.app.models.entities.ListDataItem
import com.bumptech.glide.RequestManager

class LiveTvRowViewHolder private constructor(
    private val recyclerViewPool: RecyclerView.RecycledViewPool,
    val binding: HorizontalItemMoreReviewsBinding,
    private val requestManager: RequestManager,
    private val onItemClickListener: ((ListDataItem.LiveTv) -> Unit)?,
    private val onHeaderClickListener: ((HeaderWrapper) -> Unit)?
) :
    BaseViewHolder(binding.root) {

    init {
        with(binding.liveGridRecycler) {
            setHasFixedSize(true)
            addItemDecoration(MovieDividerDecoration(itemView.context, 0, true))
            layoutManager =
                LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        }
    }

    override fun bind(o: Any?) {
        bindRow(o as LiveTvListRow)
    }

    fun bindRow(currentItem: LiveTvListRow) {
        // The header click lambda captures this bind's row, so a recycled holder reports the row
        // it currently shows.
        binding.moreReviews.bind(currentItem.headerWrapper) {
            onHeaderClicked(currentItem)
        }
        // A new delegate is built on every bind, replacing whatever adapter the recycled holder
        // held for its previous row.
        binding.liveGridRecycler.adapter =
            LiveTvDelegate(requestManager, this::onItemClicked)

        (binding.liveGridRecycler.adapter as? LiveTvDelegate)?.apply {
            clear()
            addAll(currentItem.liveTvWrapper.liveTvs)
        }
    }


    private fun onHeaderClicked(currentItem: LiveTvListRow) {
        // The !! throws if the row's headerWrapper is null at the moment the header is tapped.
        onHeaderClickListener?.invoke(currentItem.headerWrapper!!)
    }

    private fun onItemClicked(view: View, position: Int) {
        (binding.liveGridRecycler.getItemForView(view) as ListDataItem.LiveTv?)?.let {
            onItemClickListener?.invoke(it)
        }
    }

    companion object {
        fun create(
            recyclerViewPool: RecyclerView.RecycledViewPool,
            parent: View,
            requestManager: RequestManager,
            onItemClickListener: ((ListDataItem.LiveTv) -> Unit)?,
            onHeaderClickListener: ((HeaderWrapper) -> Unit)?
        ): LiveTvRowViewHolder {
            return LiveTvRowViewHolder(
                recyclerViewPool,
                HorizontalItemMoreReviewsBinding.bind(parent),
                requestManager,
                onItemClickListener,
                onHeaderClickListener
            )
        }
    }
}
