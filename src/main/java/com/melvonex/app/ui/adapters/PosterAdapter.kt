/*
 * Shows poster images in rows, each loaded through a shared Glide RequestManager into posterImage
 * with a grey placeholder and a cross-fade. Holder creation goes through the base adapter's
 * onCreateViewHolder. This class extends it to apply spacing through setLayoutWidth when spacing
 * is positive, while getViewHolder builds the holder around the view it is given. Clicks call the
 * optional listener with the row view and its position.
 */
package com.melvonex.app.ui.adapters

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.binding.PosterItemBinding
import com.melvonex.app.R
import com.melvonex.app.models.entities.ListDataItem
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import app.ui.base.BaseViewHolder
import app.adapter.BaseItemAdapter
import app.ui.base.setLayoutWidth

class PosterAdapter(
    private val spacing: Int,
    private val requestManager: RequestManager,
    private val onItemClickListener: ((View, Int) -> Unit)?
) :
    BaseItemAdapter<Any>() {

    override fun configOnClickListeners(rootView: View, position: Int) {
        rootView.setOnClickListener { onItemClickListener?.invoke(rootView, position) }
    }

    override fun getViewHolder(parent: View, viewType: Int): PosterViewHolder {
        return PosterViewHolder.create(requestManager, parent)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PosterViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType) as PosterViewHolder
        // A spacing of 0 or less leaves the width from the layout untouched.
        if (spacing > 0) {
            holder.itemView.setLayoutWidth(spacing)
        }
        return holder
    }

    override fun getLayout(viewType: Int): Int {
        return R.layout.item_poster_row_layout
    }

    class PosterViewHolder private constructor(
        private val requestManager: RequestManager,
        private val binding: PosterItemBinding
    ) : BaseViewHolder(binding.root) {
        /**
         * Built once per holder, so every poster bound to this holder shares the same placeholder
         * instance.
         */
        private val placeholder: ColorDrawable =
            ColorDrawable(ContextCompat.getColor(itemView.context, R.color.md_grey_400))

        override fun bind(item: Any?) {
            bindPoster(item as ListDataItem.PosterBrick)
        }

        fun bindPoster(currentItem: ListDataItem.PosterBrick) {
            // With no pic or brickPic the url is null, and it is still passed to load.
            val url = currentItem.pic?.brickPic?.url
            // The options are rebuilt on every bind. DiskCacheStrategy.ALL keeps both the source
            // and the transformed image on disk.
            val requestOptions = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .placeholder(placeholder)
            requestManager.load(url)
                .apply(requestOptions)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.posterImage)
        }

        companion object {
            fun create(
                requestManager: RequestManager,
                parent: View
            ): PosterViewHolder {
                val binding = PosterItemBinding.bind(parent)
                return PosterViewHolder(
                    requestManager,
                    binding
                )
            }
        }

    }
}
