/*
 * Shows one horizontal row of poster bricks under a header. Init sets a horizontal
 * LinearLayoutManager, a PosterAdapter built with spanCount, and a divider. Each bind empties the
 * adapter, fills it with the row's bricks and rebinds the header. A brick click finds the item
 * under the clicked view and passes it to onBrickClick, and a header click passes the row's header
 * wrapper to onHeaderClick.
 */
package app.vitrine.viewholders

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseViewHolder
import app.ui.base.getItemForView
import com.melvonex.app.features.vitrine.models.HeaderWrapper
import com.melvonex.app.models.entities.ListDataItem
import com.melvonex.app.ui.adapters.PosterAdapter
import com.bumptech.glide.RequestManager
import app.binding.ItemPosterBricksBinding
import app.ui.decor.MovieDividerDecoration
import app.vitrine.items.PosterRowListRow

class PosterBrickViewHolder private constructor(
    recyclerViewPool: RecyclerView.RecycledViewPool,
    private val binding: ItemPosterBricksBinding,
    private val requestManager: RequestManager,
    private val onBrickClick: ((ListDataItem.PosterBrick) -> Unit)?,
    private val onHeaderClick: ((HeaderWrapper) -> Unit)?,
    private val spanCount: Int,
) : BaseViewHolder(binding.root) {

    init {
        binding.gridRecycler.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(
                itemView.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            // spanCount reaches the adapter as given, and the factory's default is 0; inside
            // apply, this is the inner RecyclerView that is used to find the clicked item.
            adapter = PosterAdapter(spanCount, requestManager) { view, _ ->
                dispatchBrickClick(this, view)
            }
            addItemDecoration(
                MovieDividerDecoration(itemView.context, 0, true)
            )
        }
    }

    override fun bind(item: Any?) {
        bindItem(item as PosterRowListRow)
    }

    fun bindItem(currentItem: PosterRowListRow) {
        (binding.gridRecycler.adapter as? PosterAdapter)?.apply {
            // The adapter is always cleared, so a recycled holder never keeps the bricks of the
            // row it showed before.
            clear()
            addAllSilent(currentItem.posterBrickWrapper.posterBricks)
        }
        binding.moreReviews.bind(currentItem.headerWrapper) {
            dispatchHeaderClick(currentItem)
        }
    }

    private fun dispatchHeaderClick(currentItem: PosterRowListRow) {
        // The !! throws NullPointerException if the row has no header wrapper when its header is
        // clicked.
        onHeaderClick?.invoke(currentItem.headerWrapper!!)
    }

    private fun dispatchBrickClick(recyclerView: RecyclerView, view: View) {
        recyclerView.getItemForView(view)?.run {
            // Any item other than a PosterBrick throws ClassCastException, and when no item is
            // found onBrickClick is not called.
            this as ListDataItem.PosterBrick
            onBrickClick?.invoke(this)
        }
    }

    companion object PosterBrickFactory {
        fun create(
            recyclerViewPool: RecyclerView.RecycledViewPool,
            parent: View,
            requestManager: RequestManager,
            onBrickClick: ((ListDataItem.PosterBrick) -> Unit)?,
            onHeaderClick: ((HeaderWrapper) -> Unit)?,
            spanCount: Int = 0
        ): PosterBrickViewHolder {
            return PosterBrickViewHolder(
                recyclerViewPool,
                ItemPosterBricksBinding.bind(parent),
                requestManager,
                onBrickClick,
                onHeaderClick,
                spanCount
            )
        }
    }
}
