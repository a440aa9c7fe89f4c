/*
 * Renders live TV channels as a list of cards and lets the player mark one channel as loading.
 * Each holder shows a title, a cross-faded cover image, a logo, and a progress bar driven by the
 * item's isFetchingLiveData flag. Clicks are passed to the optional onLiveTvClicked callback.
 * updateLiveAdapterItem finds an item through getLiveItemIndex, replaces it with a copy carrying
 * the new flag and id, and then rebinds the list.
 */
package com.melvonex.app.features.player

import app.adapter.BaseItemAdapter
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.content.ContextCompat
import com.melvonex.app.R
import com.melvonex.app.commons.asHtml
import com.melvonex.app.commons.lazyFast
import com.melvonex.app.models.entities.ListDataItem
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import app.binding.LiveTvItemBinding
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions as ImageRequestOptions
import app.ui.base.BaseViewHolder

class PlayerLiveTvChannelsListAdapter(
    val requestManager: RequestManager,
    private val onLiveTvClicked: ((ListDataItem.LiveTv) -> Unit)?,
) : BaseItemAdapter<Any>() {

    class LiveTvChannelsViewHolder private constructor(
        private val binding: LiveTvItemBinding,
        val requestManager: RequestManager,
        private val onLiveTvClicked: ((ListDataItem.LiveTv) -> Unit)?,
    ) : BaseViewHolder(
        binding.root,
    ) {
        companion object {
            fun create(
                parent: View,
                requestManager: RequestManager,
                onLiveTvClicked: ((ListDataItem.LiveTv) -> Unit)?,
            ): LiveTvChannelsViewHolder {
                // The binding is attached to the view that is passed in rather than inflating a
                // new one.
                val binding = LiveTvItemBinding.bind(parent)
                return LiveTvChannelsViewHolder(binding, requestManager, onLiveTvClicked)
            }
        }

        /**
         * The drawable and the request options are built once per holder, on first use, because
         * they need itemView's context.
         */
        private val loadingDrawable: ColorDrawable by lazyFast {
            ColorDrawable(ContextCompat.getColor(itemView.context, R.color.md_grey_400))
        }
        private val requestOptions: RequestOptions by lazyFast {
            RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .centerCrop()
        }

        /**
         * The cast assumes that every item in this adapter is a ListDataItem.LiveTv; any other
         * type throws.
         */
        override fun bind(item: Any?) {
            val currentItem = item as ListDataItem.LiveTv
            itemView.setOnClickListener {
                onLiveTvClicked?.invoke(currentItem)
            }
            // A null title clears the text.
            binding.titleText.text = currentItem.title?.asHtml()
            requestManager
                .load(currentItem.coverImage)
                .apply(requestOptions.placeholder(loadingDrawable))
                .transition(ImageRequestOptions().crossFade())
                .into(binding.backgroundImage)

            requestManager
                .load(currentItem.channelLogo)
                .apply(requestOptions)
                .into(binding.logoImage)

            // Only an explicit true shows the spinner; both null and false hide it.
            binding.progressBar.visibility =
                if (currentItem.isFetchingLiveData == true) View.VISIBLE else View.GONE
        }
    }

    override fun getLayout(viewType: Int): Int {
        return R.layout.item_recom_live_tv_layout
    }

    override fun getViewHolder(
        parent: View, viewType: Int
    ): LiveTvChannelsViewHolder {
        return LiveTvChannelsViewHolder.create(parent, requestManager, onLiveTvClicked)
    }

    /**
     * Example: if liveId "a" matches an item whose liveId is null but whose linkKey is "a", the
     * copy stores liveId "a", so later lookups match on liveId directly. An unknown id changes
     * nothing.
     */
    fun updateLiveAdapterItem(isLoading: Boolean, liveId: String) {
        val position = getLiveItemIndex(liveId)
        if (position >= 0) {
            val item = mItems[position] as ListDataItem.LiveTv
            mItems[position] = item.copy(isFetchingLiveData = isLoading, liveId = liveId)
            // This rebinds every row, not only the changed position.
            notifyItemRangeChanged(0, mItems.size)
        }
    }

    // Matches an item by its liveId, falling back to its linkKey when liveId is missing
    private fun getLiveItemIndex(liveId: String): Int {
        var id: String?
        for (i in mItems.indices) {
            val item = (if (mItems[i] is ListDataItem.LiveTv) mItems[i] as ListDataItem.LiveTv
            else null)
            id = item?.liveId
            // Items that are not LiveTv give null here, so they never match a non-null liveId.
            val itemLinkKey: String? = if (item != null && id != null) {
                id
            } else {
                (if (item is ListDataItem.LiveTv) item
                else null)?.linkKey
            }
            // The first match wins, and -1 means no item matched.
            if (itemLinkKey == liveId) return i
        }
        return -1
    }
}
