/*
 * Shows one horizontal carousel of movie theaters with a header. The RecyclerView, its
 * SliderShowAdapter and its divider are created once in init, so a rebind only swaps the data. The
 * adapter is cleared when it is not empty and refilled with the row's theaters, and the header
 * view is rebound with a click handler for this row. A theater click looks up the item for the
 * clicked view and passes it to onTheaterClick.
 */
package app.vitrine.viewholders

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseViewHolder
import app.ui.base.getItemForView
import com.melvonex.app.features.vitrine.models.HeaderWrapper
import com.melvonex.app.models.entities.ListDataItem
import com.melvonex.app.ui.adapters.SliderShowAdapter
import com.bumptech.glide.RequestManager
import app.binding.SliderItemReviewsBinding
import app.ui.decor.MovieDividerDecoration
import app.vitrine.items.PosterListRow

class TheaterCarouselViewHolder private constructor(
    recyclerViewPool: RecyclerView.RecycledViewPool,
    private val binding: SliderItemReviewsBinding,
    private val requestManager: RequestManager,
    private val onTheaterClick: ((ListDataItem.MovieTheater) -> Unit)?,
    private val onHeaderClick: ((HeaderWrapper) -> Unit)?,
) : BaseViewHolder(binding.root) {

    init {
        binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(
                itemView.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            // The click position is not used, and this is the carousel's RecyclerView, which maps
            // the clicked view back to its item.
            adapter = SliderShowAdapter(requestManager) { view, _ ->
                dispatchTheaterClick(this, view)
            }
            addItemDecoration(
                MovieDividerDecoration(itemView.context, 0, true)
            )
        }
    }

    override fun bind(item: Any?) {
        // Throws ClassCastException unless the item is a PosterListRow.
        bindItem(item as PosterListRow)
    }

    fun bindItem(currentItem: PosterListRow) {
        (binding.recyclerView.adapter as? SliderShowAdapter)?.apply {
            if (!isEmpty()) {
                clear()
            }
            addAllSilent(currentItem.movieTheaterWrapper.movieTheaters)
        }
        binding.moreReviewsHeader.bind(currentItem.headerWrapper) {
            dispatchHeaderClick(currentItem)
        }
    }

    private fun dispatchHeaderClick(currentItem: PosterListRow) {
        // Needs a non-null headerWrapper when the header is tapped, because !! throws
        // NullPointerException otherwise.
        onHeaderClick?.invoke(currentItem.headerWrapper!!)
    }

    private fun dispatchTheaterClick(recyclerView: RecyclerView, view: View) {
        recyclerView.getItemForView(view)?.run {
            // A found item that is not a MovieTheater throws ClassCastException, and a null lookup
            // skips the callback.
            this as ListDataItem.MovieTheater
            onTheaterClick?.invoke(this)
        }
    }

    companion object TheaterCarouselFactory {
        fun create(
            recyclerViewPool: RecyclerView.RecycledViewPool,
            parent: View,
            requestManager: RequestManager,
            onTheaterClick: ((ListDataItem.MovieTheater) -> Unit)?,
            onHeaderClick: ((HeaderWrapper) -> Unit)?,
        ): TheaterCarouselViewHolder {
            // The binding wraps parent directly, so parent must already be the inflated root of
            // the carousel layout.
            return TheaterCarouselViewHolder(
                recyclerViewPool,
                SliderItemReviewsBinding.bind(parent),
                requestManager,
                onTheaterClick,
                onHeaderClick,
            )
        }
    }
}
