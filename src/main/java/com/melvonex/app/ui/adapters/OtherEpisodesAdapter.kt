/*
 * Binds episode items into rows that show a title, a thumbnail loaded through Glide, an HD badge
 * and either a watched mark or a watch progress bar. The adapter only supplies the layout, builds
 * holders around the shared RequestManager and wires row clicks to the optional listener with the
 * position. Each holder keeps one placeholder and one set of request options, created on first use
 * and reused across binds.
 */
package com.melvonex.app.ui.adapters

import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.content.ContextCompat
import app.binding.MovieEpisodeItemBinding
import com.melvonex.app.R
import com.melvonex.app.commons.lazyFast
import com.melvonex.app.features.detail.OtherEpisodesInfo
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import app.ui.base.BaseViewHolder
import app.adapter.BaseItemAdapter
import app.ui.base.hide
import app.ui.base.show
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class OtherEpisodesAdapter(
    private val requestManager: RequestManager,
    private val onItemClickListener: ((View, Int) -> Unit)?
) :
    BaseItemAdapter<Any>() {

    override fun getViewHolder(parent: View, viewType: Int): OtherEpisodeViewHolder {
        return OtherEpisodeViewHolder.create(requestManager, parent)
    }

    override fun getLayout(viewType: Int): Int {
        return R.layout.item_other_episode
    }

    class OtherEpisodeViewHolder private constructor(
        private val requestManager: RequestManager,
        private val binding: MovieEpisodeItemBinding
    ) : BaseViewHolder(binding.root) {

        private val loadingDrawable by lazyFast { ColorDrawable(ContextCompat.getColor(itemView.context, R.color.md_grey_400)) }
        private val requestOptions by lazyFast {
            RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .placeholder(loadingDrawable)
        }

        override fun bind(item: Any?) {
            bindItem(item as OtherEpisodesInfo.OtherEpisodeItem)
        }

        fun bindItem(currentItem: OtherEpisodesInfo.OtherEpisodeItem) {
            binding.titleText.text = currentItem.movie_title
            binding.titleText.setTextColor(ContextCompat.getColor(binding.titleText.context, R.color.seasons_list_item_movie_title_color))
            // The big picture is loaded with the small picture as a Glide thumbnail request. Both
            // use the same disk caching, centre crop and grey placeholder, and the result
            // cross-fades into thumbImage.
            requestManager
                .load(currentItem.pic?.big)
                .thumbnail(requestManager.load(currentItem.pic?.small).apply(requestOptions))
                .apply(requestOptions)
                .transition(DrawableTransitionOptions().crossFade())
                .into(binding.thumbImage)
            // INVISIBLE rather than GONE keeps the badge's space, so rows with and without HD lay
            // out the same way.
            val hdState = if (currentItem.isHd == true) View.VISIBLE else View.INVISIBLE
            binding.hdImage.visibility = hdState
            // A watched item shows the mark and hides the bar; anything else, including a missing
            // watchInfo, shows the bar instead.
            if (currentItem.watchInfo?.is_watch == true) {
                binding.watchedImage.show()
                binding.watchProgress.hide()
            } else {
                binding.watchedImage.hide()
                binding.watchProgress.show()
                // With no percent the bar is reset to zero, so a recycled view does not carry
                // over another item's value.
                binding.watchProgress.progress = 0
                currentItem.watchInfo?.percent?.let {
                    val percent: Int = it.toInt()
                    binding.watchProgress.progress = percent
                }
            }

        }


        companion object {
            fun create(
                requestManager: RequestManager,
                parent: View
            ): OtherEpisodeViewHolder {
                val binding = MovieEpisodeItemBinding.bind(parent)
                return OtherEpisodeViewHolder(requestManager, binding)
            }
        }
    }

    /**
     * The position is captured when the listener is set on the row, and a null listener turns the
     * click into a no-op.
     */
    override fun configOnClickListeners(rootView: View, position: Int) {
        rootView.setOnClickListener { onItemClickListener?.invoke(rootView, position) }
    }
}
