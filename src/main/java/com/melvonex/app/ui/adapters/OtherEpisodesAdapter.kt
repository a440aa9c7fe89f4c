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
import common.hide
import common.setTextColor
import common.show
import recycler.BaseItemAdapter
import transition.TransitionOptionsFactory

class OtherEpisodesAdapter(
    private val requestManager: RequestManager,
    onItemClickListener: ((View, Int) -> Unit)?
) :
    BaseItemAdapter(null, onItemClickListener) {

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

        /**
         * Created lazily on first bind and shared by both the thumbnail and the full image
         * request.
         */
        private val loadingDrawable by lazyFast { ColorDrawable(ContextCompat.getColor(itemView.context, R.color.md_grey_400)) }
        private val requestOptions by lazyFast {
            RequestOptions().diskCacheStrategy(DiskCacheStrategy.a)
                .c()
                .c0(loadingDrawable)
        }

        override fun bind(item: Any) {
            bindItem(item as OtherEpisodesInfo.OtherEpisodeItem)
        }

        fun bindItem(currentItem: OtherEpisodesInfo.OtherEpisodeItem) {
            binding.titleText.text = currentItem.movie_title
            setTextColor(binding.titleText, ContextCompat.getColor(binding.titleText.context, R.color.seasons_list_item_movie_title_color))
            // The small picture loads as a thumbnail and shows until the big one is ready; both
            // share the same options.
            requestManager
                .load(currentItem.pic?.big)
                .P0(requestManager.load(currentItem.pic?.small).apply(requestOptions))
                .apply(requestOptions)
                .Q0(TransitionOptionsFactory().create())
                .into(binding.thumbImage)
            // INVISIBLE rather than GONE keeps the badge's space, so the row layout does not
            // shift.
            val hdState = if (currentItem.isHd == true) View.VISIBLE else View.INVISIBLE
            binding.hdImage.visibility = hdState
            // A watched episode shows the check mark in place of the progress bar. Otherwise the
            // bar shows the watched percent, truncated to an Int.
            if (currentItem.watchInfo?.is_watch() == true) {
                show(binding.otherEpisodesIsWatchedIv)
                hide(binding.otherEpisodesWatchPb)
            } else {
                hide(binding.otherEpisodesIsWatchedIv)
                show(binding.otherEpisodesWatchPb)
                // With no percent the bar keeps its last value, which a recycled view may carry
                // over from another item.
                currentItem.watchInfo?.percent?.let {
                    val percent: Int = it.toInt()
                    binding.otherEpisodesWatchPb.progress = percent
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
     * Left empty; clicks come from the listener passed to the base constructor.
     */
    override fun configOnClickListeners(rootView: View, position: Int) {

    }
}
