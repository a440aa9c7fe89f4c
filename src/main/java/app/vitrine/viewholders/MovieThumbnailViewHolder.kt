/*
 * Binds one movie tile in a grid: two title lines, a poster loaded through Glide, an HD marker, a
 * strip of badges and, for series, two extra tiles shown behind the poster. Construction sizes the
 * poster to one grid column and applies the optional title colour and the card elevation. Each
 * bindMovie first cancels pending Glide requests on the three image views of the recycled holder
 * and then starts new ones. The request options and the grey placeholder are created lazily once
 * per holder and shared by the full-size and thumbnail requests.
 */
package app.vitrine.viewholders

import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import app.binding.MovieItemBinding2
import app.movies.ui.VitrineItemAdapter
import app.ui.base.BaseViewHolder
import app.ui.base.invokeAndTrue
import app.ui.base.show
import app.vitrine.items.SingleMovieListRow
import com.melvonex.app.R
import com.melvonex.app.commons.lazyFast
import com.melvonex.app.commons.toInvisible
import com.melvonex.app.models.entities.ListDataItem
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager

class MovieThumbnailViewHolder private constructor(
    private val binding: MovieItemBinding2,
    private val requestManager: RequestManager,
    textColor: Int?,
    private val onClickListener: ((ListDataItem.MovieThumbnail) -> Unit)?
) : BaseViewHolder(binding.root) {

    companion object {
        fun create(
            parent: View,
            requestManager: RequestManager,
            textColor: Int? = null,
            onClickListener: ((ListDataItem.MovieThumbnail) -> Unit)?
        ): MovieThumbnailViewHolder {
            return MovieThumbnailViewHolder(
                MovieItemBinding2.bind(parent), requestManager, textColor, onClickListener
            )
        }
    }

    /**
     * Built on first use, which happens when buildRequestOptions reads it for the placeholder.
     */
    private val loadingDrawable: ColorDrawable by lazyFast { createLoadingDrawable() }
    private val requestOptions: RequestOptions by lazyFast { buildRequestOptions() }

    init {
        textColor?.let {
            binding.titleTv.setTextColor(it)
        }
        // Size the thumbnail to one grid column with a 3:4 aspect ratio.
        val params = binding.thumbIv.layoutParams as FrameLayout.LayoutParams
        // Integer division by the configured column count; for example a 1080-pixel-wide screen
        // with 3 columns gives a width of 360.
        val width =
            itemView.resources.displayMetrics.widthPixels / itemView.resources.getInteger(R.integer.vertical_recycler_column_count)
        params.width = width
        // Multiplying before dividing keeps integer precision: width 360 gives 480, and width 361
        // gives 1444 / 3 = 481.
        params.height = width * 4 / 3
        binding.thumbIv.layoutParams = params
        invokeAndTrue {
            applyElevation(itemView)
        }
    }

    override fun bind(o: Any?) {
        bindMovie(o as SingleMovieListRow)
    }

    fun bindMovie(singleMovieListRow: SingleMovieListRow) {
        val movie = singleMovieListRow.singleMovieWrapper.movie

        binding.titleTv.text = movie.movie_title
        binding.titleEnTv.text = movie.movie_title_en.orEmpty()
        // The listener is replaced on every bind so that it captures the current movie rather than
        // one from an earlier bind.
        itemView.setOnClickListener {
            dispatchClick(movie, it)
        }
        // Cancels any earlier requests on these views so an old movie's poster is not loaded into
        // a reused tile.
        requestManager.clear(binding.thumbIv)
        requestManager.clear(binding.thumbFirstIv)
        requestManager.clear(binding.thumbSecondIv)
        val pic = movie.pic
        // The small picture is requested as a thumbnail that shows until the big one arrives; both
        // use the same centre-crop options with the grey placeholder. If pic is null, both
        // requests get a null model.
        requestManager.load(pic?.big)
            .thumbnail(
                requestManager.load(pic?.small)
                    .apply(requestOptions)
            )
            .apply(requestOptions)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.thumbIv)

        // Is this movie a series?
        if (movie.serial?.enable == true) {
            // Show the two tiles behind the thumbnail, filled with the small picture.
            binding.thumbSecondIv.show()
            binding.thumbFirstIv.show()
            // Loaded as a bitmap into a custom target so one decoded image can be set on both back
            // tiles; onLoadCleared leaves the set bitmaps in place.
            requestManager.asBitmap()
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .load(pic?.small)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        binding.thumbSecondIv.setImageBitmap(resource)
                        binding.thumbFirstIv.setImageBitmap(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        } else {
            // Hide the tiles behind the thumbnail.
            binding.thumbSecondIv.toInvisible()
            binding.thumbFirstIv.toInvisible()
        }
        // GONE when isHd is false or null, so the marker takes no layout space.
        binding.hdIv.visibility =
            if (movie.isHd == true) View.VISIBLE else View.GONE

        // A new flex layout manager and badge adapter are created on every bind, laying badges out
        // along rows.
        binding.badgeRecyclerView.layoutManager =
            FlexboxLayoutManager(binding.root.context, FlexDirection.ROW)
        val currentBadgeAdapter = VitrineItemAdapter()
        // If badge or its info is null, null is submitted as the list.
        currentBadgeAdapter.submitList(movie.badge?.getBadge()?.info)
        binding.badgeRecyclerView.adapter = currentBadgeAdapter
    }

    private fun dispatchClick(movie: ListDataItem.MovieThumbnail, it: View) {
        onClickListener?.invoke(movie)
    }

    private fun applyElevation(itemView: View) {
        ViewCompat.setElevation(
            binding.thumbIvContainer,
            itemView.resources.getDimension(R.dimen.movie_item_card_elevation)
        )
    }

    private fun createLoadingDrawable() =
        ColorDrawable(0xffcccccc.toInt()) // 80 percent white

    /**
     * Disk caching is left to Glide's AUTOMATIC strategy and every image is centre-cropped into
     * its view.
     */
    private fun buildRequestOptions() =
        RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).centerCrop()
            .placeholder(loadingDrawable)
}
