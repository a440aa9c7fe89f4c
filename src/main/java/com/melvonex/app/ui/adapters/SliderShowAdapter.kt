/*
 * Fills slideshow cards for theater movies: title, country line, categories, an HD marker, a
 * rating percentage, an IMDb score and two images. The adapter supplies the layout, forwards
 * clicks with the view and position to an optional callback, and passes its RequestManager to each
 * holder. bind sets each text and its visibility from the item, then starts two Glide loads. The
 * first puts a cover, processed by MovieCoverTransformation, into the background. The second loads
 * a big poster, with its small version as a thumbnail, into the foreground image.
 */
package com.melvonex.app.ui.adapters

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import app.binding.SlidershowItemBinding
import app.device.MovieCoverTransformation
import app.adapter.BaseItemAdapter
import app.ui.base.BaseViewHolder
import app.ui.base.hide
import app.ui.base.show
import com.melvonex.app.R
import com.melvonex.app.models.entities.ListDataItem
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

class SliderShowAdapter(
    private val requestManager: RequestManager,
    private val onClickListener: ((View, Int) -> Unit)?

) : BaseItemAdapter<Any>() {
    override fun getLayout(viewType: Int): Int = R.layout.item_slider_show_layout

    override fun configOnClickListeners(rootView: View, position: Int) {
        rootView.setOnClickListener {
            onClickListener?.invoke(rootView, position)
        }
    }

    override fun getViewHolder(
        parent: View,
        viewType: Int
    ): SliderShowViewHolder {
        return SliderShowViewHolder.create(requestManager, parent)
    }

    class SliderShowViewHolder private constructor(
        private val requestManager: RequestManager,
        private val binding: SlidershowItemBinding
    ) :
        BaseViewHolder(binding.root) {

        /**
         * Solid black, shown in both image views until their loads finish.
         */
        private var placeholder = ColorDrawable(Color.BLACK)

        override fun bind(item: Any?) {
            // Requires MovieTheater items; any other type or null makes the cast throw.
            val currentItem = item as ListDataItem.MovieTheater
            binding.apply {
                titleTv.text = (currentItem.movieTitle)

                // The country fills the single format argument of the video_detail_country string
                // resource.
                desc.text = itemView.resources.getString(
                    R.string.video_detail_country,
                    currentItem.country
                )
                category.text = currentItem.categories
                // isHD may be null, and only true shows the marker. Otherwise GONE removes the
                // marker and frees its space.
                hdIv.visibility = if (currentItem.isHD == true) View.VISIBLE else View.GONE
                when {
                    // A null or empty rateAvgPercent hides the rating view. Otherwise the view is
                    // shown with that text, so a recycled holder never keeps an old rating.
                    currentItem.rateAvgPercent.isNullOrEmpty() -> binding.rateTv.apply {
                        hide()
                    }
                    else -> binding.rateTv.apply {
                        show()
                        text = currentItem.rateAvgPercent
                    }
                }
                // Only the exact string "0.00" hides the IMDb view. Values such as "0" or "0.0"
                // keep it visible.
                binding.imdbTv.visibility = when (currentItem.imdbRate) {
                    "0.00" -> View.GONE
                    else -> View.VISIBLE
                }
                currentItem.imdbRate?.let {
                    binding.imdbTv.text = formatImdbRate(it)
                }

                // The poster options center-crop. The cover options below skip centerCrop and
                // instead get MovieCoverTransformation when the cover load starts.
                val defaultOption: RequestOptions =
                    RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().placeholder(placeholder)
                val coverOption: RequestOptions =
                    RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(placeholder)

                // Loads the cover into backgroundIv with a cross-fade, applying the transformation
                // on top of the cover options.
                requestManager.load(currentItem.cover)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(coverOption.transform(MovieCoverTransformation(3)))
                    .into(binding.backgroundIv)

                requestManager.load(currentItem.pic?.big)
                    .apply(defaultOption)
                    .thumbnail(
                        requestManager.load(currentItem.pic?.small)
                            .apply(defaultOption)
                    )
                    .transition(DrawableTransitionOptions().crossFade())
                    .into(binding.thumbIv)
            }
        }


        /**
         * Parses the score as a double, so "7.5" becomes "7.5/10" and "8" becomes "8.0/10"; a
         * non-numeric string throws NumberFormatException. The grey span runs from the slash to
         * the end, indices 3 to 6 in "7.5/10", so the number keeps the view's own color.
         */
        fun formatImdbRate(imdbRate: String): SpannableString {
            val rateText = (imdbRate.toDouble().toString() + "/10")
            val spannable = SpannableString(rateText)
            spannable.setSpan(
                ForegroundColorSpan(Color.GRAY),
                rateText.indexOf('/'),
                rateText.length,
                0
            )
            return spannable
        }

        companion object {
            fun create(
                requestManager: RequestManager,
                parent: View
            ) = SliderShowViewHolder(requestManager, SlidershowItemBinding.bind(parent))
        }
    }
}
