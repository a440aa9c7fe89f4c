/*
 * Shows one horizontal row of movie thumbnails under a header. The inner RecyclerView, its divider
 * and its adapter are set up once in init, and each bind replaces the adapter's movies and rebinds
 * the header. A thumbnail click is mapped back to the item under the clicked view and passed to
 * onMovieClick, and a header click passes the row's header wrapper to onHeaderClick.
 */
package app.vitrine.viewholders

import app.movies.ui.MovieThumbnailAdapter
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseViewHolder
import app.ui.base.getItemForView
import com.melvonex.app.features.vitrine.models.HeaderWrapper
import com.melvonex.app.models.entities.ListDataItem
import com.bumptech.glide.RequestManager
import app.binding.ItemMoviesBinding
import app.ui.decor.MovieDividerDecoration
import app.vitrine.items.MovieListRow

class MovieListViewHolder private constructor(
    recyclerViewPool: RecyclerView.RecycledViewPool,
    private val binding: ItemMoviesBinding,
    requestManager: RequestManager,
    onMovieClick: ((ListDataItem.MovieThumbnail) -> Unit)?,
    private val onHeaderClick: ((HeaderWrapper) -> Unit)?,
    layoutType: Int = 0,
) : BaseViewHolder(binding.root) {

    init {
        (binding.gridRecycler).apply {
            // Declares that changes to the adapter never resize the RecyclerView itself.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(
                itemView.context,
                LinearLayoutManager.HORIZONTAL, false
            )
            addItemDecoration(
                MovieDividerDecoration(
                    itemView.context,
                    0,
                    true
                )
            )
            // The click position is ignored, and the item is looked up from the clicked view
            // instead.
            adapter = MovieThumbnailAdapter(
                requestManager,
                layoutType,
                clickListener = { view, _ ->
                    dispatchMovieClick(onMovieClick, view)
                }
            )
        }
    }

    override fun bind(item: Any?) {
        // Throws ClassCastException for any item that is not a MovieListRow.
        bindItem(item as MovieListRow)
    }

    fun bindItem(currentItem: MovieListRow) {
        (binding.gridRecycler.adapter as? MovieThumbnailAdapter)?.apply {
            if (!isEmpty()) {
                clear()
            }
            addAll(currentItem.movieThumbnailWrapper.movies)
        }
        binding.moreReviews.bind(currentItem.headerWrapper) {
            dispatchHeaderClick(currentItem)
        }
    }

    private fun dispatchHeaderClick(currentItem: MovieListRow) {
        // The headerWrapper must be non-null when the header is clicked, because !! throws
        // NullPointerException otherwise.
        onHeaderClick?.invoke(currentItem.headerWrapper!!)
    }

    private fun dispatchMovieClick(onMovieClick: ((ListDataItem.MovieThumbnail) -> Unit)?, view: View) {
        binding.gridRecycler.getItemForView(view)
            ?.run {
                // A found item that is not a MovieThumbnail throws ClassCastException; a view with
                // no item does nothing.
                this as ListDataItem.MovieThumbnail
                onMovieClick?.invoke(this)
            }
    }

    companion object MovieListFactory {
        fun create(
            recyclerViewPool: RecyclerView.RecycledViewPool,
            parent: View,
            requestManager: RequestManager,
            onMovieClick: ((ListDataItem.MovieThumbnail) -> Unit)?,
            onHeaderClick: ((HeaderWrapper) -> Unit)?,
        ): MovieListViewHolder {
            // bind() does not inflate, so parent must already be the inflated root of the movies
            // layout.
            return MovieListViewHolder(
                recyclerViewPool,
                ItemMoviesBinding.bind(parent),
                requestManager,
                onMovieClick,
                onHeaderClick,
            )
        }
    }
}
