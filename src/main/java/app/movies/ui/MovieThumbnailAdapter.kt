/*
 * Binds movie thumbnail items into one fixed item layout and forwards row clicks to an optional
 * callback. Each view holder loads the big poster through Glide with the small picture as a quick
 * thumbnail, shows two stacked copies of the small picture as bitmaps when the item is a serial,
 * toggles the HD mark, and fills a nested flexbox list with the item's badge info. Because holders
 * are recycled, every bind cancels the previous serial bitmap load and resets every view it
 * touches.
 */
package app.movies.ui

import app.adapter.BaseItemAdapter
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import app.binding.MovieItemBinding
import app.ui.base.BaseViewHolder
import app.ui.base.show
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

/**
 * List adapter for movie thumbnails showing the titles, a poster image, an HD mark and badges.
 */
class MovieThumbnailAdapter(
    private val requestManager: RequestManager,
    @LayoutRes private val layoutType: Int = 0,
    @ColorInt private val textColor: Int? = null,
    private val clickListener: ((view: View, position: Int) -> Unit)? = null,
) : BaseItemAdapter<Any>() {

    /**
     * A null clickListener leaves the row clickable but doing nothing; the position passed in is
     * captured by the lambda.
     */
    override fun configOnClickListeners(
        rootView: View,
        position: Int,
    ) {
        rootView.setOnClickListener {
            clickListener?.invoke(rootView, position)
        }
    }

    /**
     * Position is ignored: every holder binds the given view as MovieItemBinding, so the view must
     * come from item_movie_layout.
     */
    override fun getViewHolder(parent: View, position: Int): MovieThumbnailViewHolder {
        return MovieThumbnailViewHolder.create(parent, requestManager, textColor)
    }

    /**
     * Every position returns the same layout.
     */
    override fun getLayout(position: Int): Int {
        return R.layout.item_movie_layout
    }

    class MovieThumbnailViewHolder private constructor(
        private val binding: MovieItemBinding,
        private val requestManager: RequestManager,
        @ColorInt textColor: Int?,
    ) : BaseViewHolder(binding.root) {
        /**
         * requestOptions uses this drawable as its placeholder, so the light grey fill is shared
         * by the poster and its thumbnail load.
         */
        private val loadingDrawable: ColorDrawable by lazyFast {
            createPlaceholderDrawable()
        }
        private val requestOptions: RequestOptions by lazyFast {
            buildRequestOptions()
        }
        /**
         * Kept so the next bind can clear an unfinished bitmap load; otherwise a slow load for the
         * previous item could land in the stacked images of a recycled holder.
         */
        private var serialTarget: CustomTarget<Bitmap>? = null

        companion object Factory {
            fun create(
                view: View,
                requestManager: RequestManager,
                @ColorInt textColor: Int?,
            ): MovieThumbnailViewHolder {
                val binding = MovieItemBinding.bind(view)
                return MovieThumbnailViewHolder(binding, requestManager, textColor)
            }
        }

        /**
         * ALL caches both the source and the center-cropped result on disk, so rebinding the same
         * poster can reuse the cropped copy.
         */
        private fun buildRequestOptions() = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .centerCrop()
            .placeholder(loadingDrawable)

        private fun createPlaceholderDrawable(): ColorDrawable {
            return ColorDrawable(Color.LTGRAY)
        }

        /**
         * Applied once at construction and only to titleText; titleEnText keeps its layout color.
         */
        init {
            textColor?.let { colorInt ->
                binding.titleText.setTextColor(colorInt)
            }
        }

        /**
         * Any item that is not a MovieThumbnail throws ClassCastException here.
         */
        override fun bind(obj: Any?) {
            bindMovie(obj as ListDataItem.MovieThumbnail)
        }

        fun bindMovie(currentItem: ListDataItem.MovieThumbnail) {
            binding.titleText.text = currentItem.movie_title
            // A null English title becomes empty text so a recycled view does not keep the
            // previous item's title.
            binding.titleEnText.text = currentItem.movie_title_en ?: ""
            val movieData = currentItem
            val pic = movieData.pic

            // The small picture shows first as a thumbnail request; both requests share the
            // options, so placeholder and cropping match.
            requestManager.load(pic?.big)
                .thumbnail(requestManager.load(pic?.small).apply(requestOptions))
                .apply(requestOptions)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.thumbImage)

            val serial = movieData.serial
            // A null serial or an enable value of false or null counts as not a serial.
            val isSerial = serial?.enable == true
            // Cleared on every bind, serial or not, before any new load starts.
            serialTarget?.let { requestManager.clear(it) }
            serialTarget = null
            if (isSerial) {
                binding.thumbSecondImage.show()
                binding.thumbFirstImage.show()

                // Both stacked thumbnails show the small picture as a bitmap
                serialTarget = requestManager.asBitmap()
                    .apply(RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    )
                    .load(pic?.small)
                    .into(object : CustomTarget<Bitmap>() {
                        // Nothing is reset here; the views keep the last bitmap until a new one
                        // arrives or they are hidden.
                        override fun onLoadCleared(placeholder: Drawable?) {
                        }

                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?,
                        ) {
                            setBitmap(resource, transition)
                        }

                        // The transition is ignored, so both bitmaps appear without animation.
                        fun setBitmap(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?,
                        ) {
                            binding.thumbSecondImage.setImageBitmap(resource)
                            binding.thumbFirstImage.setImageBitmap(resource)
                        }
                    })
            } else {
                binding.thumbSecondImage.toInvisible()
                binding.thumbFirstImage.toInvisible()
            }

            // Only an explicit true shows the HD mark; null or false removes it from the layout
            // with GONE.
            binding.hdImage.visibility = if (currentItem.isHd == true) View.VISIBLE else View.GONE

            // A new row-direction flexbox manager and badge adapter are created on each bind, so
            // badges wrap onto further rows as needed.
            binding.recyclerView.apply {
                layoutManager = FlexboxLayoutManager(binding.root.context, FlexDirection.ROW)
                adapter = VitrineItemAdapter().apply {
                    submitList(currentItem.badge?.getBadge()?.info)
                }
            }
        }
    }
}
