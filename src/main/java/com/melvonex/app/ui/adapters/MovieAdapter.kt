/*
 * Binds movie thumbnail items into cards that show a title, a poster loaded with Glide and an HD
 * badge. MovieAdapter supplies the layout and wraps each click in the supplied callback, passing
 * the clicked view and its position. Its view holders share the adapter's RequestManager, so image
 * loads follow that manager's lifecycle. Each holder loads the small picture as a quick thumbnail
 * and the big one as the final image, and both loads use the same disk-cached, center-cropped
 * options.
 */
package com.melvonex.app.ui.adapters

import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.content.ContextCompat
import app.binding.MovieItemBinding
import app.adapter.BaseItemAdapter
import app.ui.base.BaseViewHolder
import com.melvonex.app.R
import com.melvonex.app.commons.lazyFast
import com.melvonex.app.models.entities.ListDataItem
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

class MovieAdapter(
    private val requestManager: RequestManager,
    private val onMovieClickListener: ((View, Int) -> Unit)

) : BaseItemAdapter<Any>() {

    override fun getLayout(viewType: Int): Int = R.layout.item_movie_layout

    /**
     * The position is captured when the listener is set, so the callback receives the value passed
     * at setup time.
     */
    override fun configOnClickListeners(rootView: View, position: Int) {
        rootView.setOnClickListener {
            onMovieClickListener.invoke(rootView, position)
        }
    }

    override fun getViewHolder(
        parent: View,
        viewType: Int
    ): MovieViewHolder {
        return MovieViewHolder.create(parent, requestManager)
    }

    /**
     * Built only through create, which binds the generated binding to an item view that is already
     * inflated.
     */
    class MovieViewHolder private constructor(
        private val binding: MovieItemBinding,
        private val requestManager: RequestManager
    ) :
        BaseViewHolder(binding.root) {

        /**
         * A flat grey color shown in the image view until an image arrives. The lazyFast delegate
         * builds it from this block using the holder's context.
         */
        private val loadingDrawable: ColorDrawable by lazyFast {
            ColorDrawable(
                ContextCompat.getColor(
                    itemView.context, R.color.md_grey_400
                )
            )
        }
        /**
         * DiskCacheStrategy.ALL keeps both the fetched data and the resized result on disk. One
         * options object serves both the thumbnail request and the full request.
         */
        private val requestOptions: RequestOptions by lazyFast {
            RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .placeholder(loadingDrawable)
        }

        override fun bind(data: Any?) {
            // Items must be MovieThumbnail; any other type, or null, makes this cast throw.
            val currentItem = data as ListDataItem.MovieThumbnail
            binding.apply {
                titleText.text = currentItem.movie_title
                // The small-picture request runs alongside this one and shows first if it finishes
                // earlier. The big picture then cross-fades over it.
                requestManager.load(currentItem.pic?.big)
                    .thumbnail(
                        requestManager
                            .load(currentItem.pic?.small)
                            .apply(requestOptions)
                    )
                    .apply(requestOptions)
                    .transition(DrawableTransitionOptions().crossFade())
                    .into(thumbImage)

                // INVISIBLE rather than GONE keeps the badge's space, so the row layout stays the
                // same with or without HD. Any value other than true hides the badge.
                hdImage.visibility = when (currentItem.isHd) {
                    true -> View.VISIBLE
                    else -> View.INVISIBLE
                }
            }

        }

        companion object {
            fun create(
                parent: View,
                requestManager: RequestManager
            ) = MovieViewHolder(MovieItemBinding.bind(parent), requestManager)
        }
    }
}
