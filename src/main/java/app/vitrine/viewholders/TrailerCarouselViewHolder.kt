/*
 * Shows a horizontal row of trailer thumbnails under a header. Unlike the other row holders, init
 * sets only the layout manager. Each bind rebinds the header, adds a divider when one is needed
 * and installs a new PosterTrailerAdapter filled with the row's trailers. A trailer click maps the
 * clicked view back to its item and passes it to onTrailerClick.
 */
package app.vitrine.viewholders

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseViewHolder
import app.ui.base.getItemForView
import com.melvonex.app.features.vitrine.models.HeaderWrapper
import com.melvonex.app.models.entities.ListDataItem
import com.melvonex.app.ui.adapters.PosterTrailerAdapter
import com.bumptech.glide.RequestManager
import app.binding.ItemTrailersBinding
import app.ui.decor.MovieDividerDecoration
import app.vitrine.items.PosterTrailerListRow

class TrailerCarouselViewHolder private constructor(
    private val recyclerViewPool: RecyclerView.RecycledViewPool,
    private val binding: ItemTrailersBinding,
    private val requestManager: RequestManager,
    private val onTrailerClick: ((ListDataItem.MovieThumbPlay) -> Unit)?,
    private val onHeaderClick: ((HeaderWrapper) -> Unit)?,
    private val columnCount: Int,
) : BaseViewHolder(binding.root) {

    init {
        binding.gridRecycler.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(
                itemView.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        }
    }

    override fun bind(item: Any?) {
        bindItem(item as PosterTrailerListRow)
    }

    fun bindItem(currentItem: PosterTrailerListRow) {
        binding.moreReviews.bind(currentItem.headerWrapper) {
            dispatchHeaderClick(currentItem)
        }
        with(binding.gridRecycler) {
            // A divider is added only for rows of two or more trailers; for example, binding 3
            // trailers on a holder with no decoration adds one.
            if (currentItem.movieThumbPlayWrapper.posterTrailers.size > 1) {
                // Checking the count keeps repeated binds of a reused holder from stacking
                // dividers.
                if (itemDecorationCount == 0) {
                    addItemDecoration(MovieDividerDecoration(itemView.context, 0, true))
                }
            }
            // A new adapter is created on every bind, so no trailers carry over from a row the
            // holder showed earlier.
            adapter = PosterTrailerAdapter(
                columnCount,
                requestManager,
                { view, _ ->
                    dispatchTrailerClick(this, view)
                }).apply {
                clear()
                addAllSilent(currentItem.movieThumbPlayWrapper.posterTrailers)
            }
        }
    }

    private fun dispatchHeaderClick(currentItem: PosterTrailerListRow) {
        // The !! throws NullPointerException if the header is clicked on a row that has no header
        // wrapper.
        onHeaderClick?.invoke(currentItem.headerWrapper!!)
    }

    private fun dispatchTrailerClick(recyclerView: RecyclerView, view: View) {
        recyclerView.getItemForView(view)?.run {
            // Any other item type throws ClassCastException, and a view with no item leaves
            // onTrailerClick uncalled.
            this as ListDataItem.MovieThumbPlay
            onTrailerClick?.invoke(this)
        }
    }

    companion object TrailerCarouselFactory {
        fun create(
            recyclerViewPool: RecyclerView.RecycledViewPool,
            parent: View,
            requestManager: RequestManager,
            onTrailerClick: ((ListDataItem.MovieThumbPlay) -> Unit)?,
            onHeaderClick: ((HeaderWrapper) -> Unit)?,
            columnCount: Int = 0
        ): TrailerCarouselViewHolder {
            return TrailerCarouselViewHolder(
                recyclerViewPool,
                ItemTrailersBinding.bind(parent),
                requestManager,
                onTrailerClick,
                onHeaderClick,
                columnCount
            )
        }
    }
}
