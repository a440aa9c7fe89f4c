/*
 * Binds trailer items into tiles that show a background image and a row of badges. The adapter
 * supplies the layout, forwards clicks with the view and position to an optional callback, and
 * hands its RequestManager to each holder. On every bind the holder loads the small trailer image
 * as a thumbnail for the big one. It then gives the item's badge info to a new VitrineItemAdapter
 * laid out by a Flexbox manager.
 */
package com.melvonex.app.ui.adapters

import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.content.ContextCompat
import app.binding.PosterTrailerBinding
import app.adapter.BaseItemAdapter
import app.movies.ui.VitrineItemAdapter
import app.ui.base.BaseViewHolder
import com.melvonex.app.R
import com.melvonex.app.models.entities.ListDataItem
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager

class PosterTrailerAdapter(
    private var spanCount: Int,
    private val requestManager: RequestManager,
    private val onClickListener: ((View, Int) -> Unit)?
) : BaseItemAdapter<Any>() {


    override fun getLayout(viewType: Int): Int {
        return R.layout.item_poster_trailer_layout
    }

    /**
     * With a null callback the listener is still installed, but a click does nothing.
     */
    override fun configOnClickListeners(rootView: View, position: Int) {
        rootView.setOnClickListener {
            onClickListener?.invoke(rootView, position)
        }
    }

    override fun getViewHolder(
        parent: View,
        viewType: Int
    ): PosterTrailerViewHolder = PosterTrailerViewHolder.create(requestManager, parent)


    class PosterTrailerViewHolder private constructor(
        private val requestManager: RequestManager,
        private val binding: PosterTrailerBinding
    ) :
        BaseViewHolder(binding.root) {

        // Built once, when the holder is constructed, from the item view's context, and reused as
        // the placeholder on every bind.
        private var placeholder = ColorDrawable(
            ContextCompat.getColor(itemView.context, R.color.md_grey_400)
        )

        override fun bind(item: Any?) {
            // Only MovieThumbPlay items are accepted; other types or null make the cast throw.
            val currentItem = item as ListDataItem.MovieThumbPlay
            // Rebuilt on every bind. It caches fetched and resized data on disk, center-crops, and
            // shows the grey placeholder until an image arrives.
            val options: RequestOptions =
                RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .placeholder(placeholder)
            // The small image loads as a thumbnail and the big one cross-fades over it. A null
            // thumbplay gives both requests a null model.
            requestManager.load(currentItem.thumbplay?.thumbplay_img_b)
                .thumbnail(
                    requestManager.load(currentItem.thumbplay?.thumbplay_img_s)
                        .apply(options)
                )
                .apply(options)
                .transition(DrawableTransitionOptions().crossFade())
                .into(binding.backgroundImage)
            // A new layout manager and adapter are assigned on every bind, so badges from a
            // recycled item are replaced rather than carried over.
            binding.recyclerView.apply {
                // FlexDirection.ROW places badges left to right and wraps to a new line when a row
                // is full.
                this.layoutManager = FlexboxLayoutManager(
                    binding.root.context,
                    FlexDirection.ROW
                )
                this.adapter = VitrineItemAdapter().apply {
                    // If the badge, its getBadge result or its info is null, this chain passes
                    // null to submitList.
                    submitList(currentItem.badge?.getBadge()?.info)
                }
            }
        }


        companion object {
            fun create(requestManager: RequestManager, parent: View): PosterTrailerViewHolder {
                return PosterTrailerViewHolder(requestManager, PosterTrailerBinding.bind(parent))
            }
        }
    }


}
