/*
 * Renders live TV cards in a list. The adapter inflates one card layout, wires a whole-card click
 * that reports the view and its position, and creates holders through the nested factory. Each
 * bind loads the cover and the channel logo, shows a progress indicator while live data is being
 * fetched, sets the title and fills a wrapping row of badges from the item's badge info.
 */
package app.movies.ui

import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.content.ContextCompat
import app.adapter.BaseItemAdapter
import app.binding.LiveTvItemBinding2
import app.ui.base.BaseViewHolder
import com.melvonex.app.R
import com.melvonex.app.commons.asHtml
import com.melvonex.app.models.entities.ListDataItem
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager

class LiveTvDelegate(
    private val requestManager: RequestManager,
    private val clickListener: ((View, Int) -> Unit)?
) : BaseItemAdapter<Any>() {

    override fun getLayout(viewType: Int): Int {
        return R.layout.item_live_tv_layout
    }

    /**
     * The position passed in when listeners are configured is the one the callback receives,
     * together with the root view.
     */
    override fun configOnClickListeners(rootView: View, position: Int) {
        rootView.setOnClickListener {
            clickListener?.invoke(rootView, position)
        }
    }


    override fun getViewHolder(
        rootView: View,
        viewType: Int
    ): LiveTvViewHolder {
        return LiveTvViewHolder.create(
            requestManager,
            rootView
        )
    }

    class LiveTvViewHolder private constructor(
        private val requestManager: RequestManager,
        private val binding: LiveTvItemBinding2
    ) : BaseViewHolder(binding.root) {

        private val centerCropOptions =
            RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
        /**
         * Light grey fill shown while the cover image loads.
         */
        private var placeholderColor = ColorDrawable(
            ContextCompat.getColor(
                itemView.context,
                R.color.md_grey_400
            )
        )

        override fun bind(item: Any?) {
            // Throws ClassCastException if the item is not a LiveTv entry.
            bind(item as ListDataItem.LiveTv)
        }

        fun bind(item: ListDataItem.LiveTv) {
            requestManager.load(item.coverImage).apply(centerCropOptions.placeholder(placeholderColor))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.backgroundImage)

            // The card is clickable only while the progress indicator is showing:
            // isFetchingLiveData true makes both visible and clickable, false hides the progress
            // and turns clicking off.
            binding.loadingProgress.visibility = if (item.isFetchingLiveData) View.VISIBLE else View.GONE
            binding.backgroundCard.isClickable = binding.loadingProgress.visibility == View.VISIBLE

            loadChannelLogo(item.channelLogo)
            binding.titleText.text = item.title?.asHtml()

            // badge
            binding.movieBadgeRecycler.layoutManager =
                FlexboxLayoutManager(binding.root.context, FlexDirection.ROW)

            // A fresh flex layout manager and badge adapter are set on every bind, so a recycled
            // holder never shows an earlier item's badges; a missing badge submits null, which
            // leaves the badge list empty.
            val badgeAdapter = VitrineItemAdapter()
            badgeAdapter.submitList(
                item.badge?.getBadge()?.info
            )
            binding.movieBadgeRecycler.adapter = badgeAdapter
        }

        private fun loadChannelLogo(channelLogo: String?) {
            // A null or empty URL hides the logo and skips the request; otherwise the image is
            // circle-cropped, with the default profile picture as both placeholder and error
            // image.
            val isLogoNull = channelLogo.isNullOrEmpty()
            binding.logoImage.visibility = if (isLogoNull) View.GONE else View.VISIBLE
            if (isLogoNull) return
            requestManager
                .load(channelLogo)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .circleCrop()
                .placeholder(R.drawable.profile_default_img)
                .error(R.drawable.profile_default_img)
                .into(
                    binding.logoImage
                )
        }

        /**
         * Binds the generated view binding to the root view; the private constructor makes this
         * the only way to build a holder.
         */
        companion object Factory {
            fun create(
                requestManager: RequestManager,
                rootView: View
            )
                    : LiveTvViewHolder {
                val binding = LiveTvItemBinding2.bind(rootView)
                return LiveTvViewHolder(
                    requestManager,
                    binding
                )
            }

        }
    }

}
