/*
 * Shows album entries as a grid of image thumbnails and reports taps with the album and its
 * position. The adapter inflates item_movie_detail_gallery and wraps it in AlbumGalleryViewHolder,
 * which gets the shared Glide RequestManager. When horizontalMargin is positive, each new row's
 * width is adjusted. Each bind loads the large thumbnail with the small one as a quick preview,
 * and shows the video marker only for video albums.
 */
package com.melvonex.app.ui.adapters

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import app.adapter.BaseItemAdapter
import app.binding.GalleryItemBinding
import app.ui.base.BaseViewHolder
import app.ui.base.setLayoutWidth
import com.melvonex.app.R
import com.melvonex.app.details.models.Album
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import app.image.ImageRequestOptions

class AlbumGalleryAdapter(
    private val showCaptions: Boolean,
    private val columnCount: Int,
    private val horizontalMargin: Int,
    private val requestManager: RequestManager,
    private val onClickListener: (Album, Int) -> Unit
) : BaseItemAdapter<Album>() {

    override fun configOnClickListeners(rootView: View, position: Int) {
        // The lambda reads mItems at click time, using the position this row was set up with.
        rootView.setOnClickListener { onClickListener(mItems[position], position) }
    }

    override fun getLayout(viewType: Int): Int {
        return R.layout.item_movie_detail_gallery
    }

    override fun getViewHolder(parent: View,viewType: Int): AlbumGalleryViewHolder {
        // The parent passed here is the inflated item view, since create binds it directly as the
        // GalleryItemBinding root.
        return AlbumGalleryViewHolder.create(parent, requestManager)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            BaseViewHolder {
        return super.onCreateViewHolder(parent, viewType).apply {
            // A width is applied only for a positive margin; zero or negative leaves the layout's
            // own width.
            if (horizontalMargin > 0) {
                itemView.setLayoutWidth(horizontalMargin)
            }
        }
    }

    class AlbumGalleryViewHolder private constructor(
        private val binding: GalleryItemBinding,
        private val requestManager: RequestManager
    ) : BaseViewHolder(binding.root) {

        override fun bind(item: Any?) {
            val currentItem = item as Album
            // A gray fill shows while loading and dark gray if the load fails;
            // DiskCacheStrategy.ALL keeps both source and resized images on disk.
            val options = RequestOptions()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(
                    ColorDrawable(Color.GRAY)
                )
                .error(
                    ColorDrawable(Color.DKGRAY)
                )

            // The small thumbnail is requested alongside the large one and is shown until the
            // large image arrives.
            requestManager
                .load(currentItem.getBigThumb())
                .apply(options)
                .transition(ImageRequestOptions().build())
                .thumbnail(
                    requestManager
                        .load(currentItem.getSmallThumb())
                )
                .into(binding.thumb)

            binding.videoIndicator.visibility = if(currentItem.isVideo()) View.VISIBLE else View.GONE
        }

        companion object {
            fun create(parent: View, requestManager: RequestManager): AlbumGalleryViewHolder {
                return AlbumGalleryViewHolder(
                    GalleryItemBinding.bind(parent),
                    requestManager
                )
            }
        }
    }
}
