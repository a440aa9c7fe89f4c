/*
 * Shows a search list that mixes history entries (view type 0) and result titles (view type 1),
 * with the type taken from each item's searchType. The type chooses the layout, the holder and the
 * click wiring, and any other value gets the unknown-item layout, an EmptyViewHolder and no
 * listeners. History rows report row taps and delete taps, both carrying the row view, and result
 * rows report row taps. Result rows show titles, an optional category chip and an image that loads
 * small then medium, and animate in when added.
 */
package com.melvonex.app.ui.adapters

import app.adapter.BaseItemAdapter
import android.animation.Animator
import android.view.View
import android.widget.ImageView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.RecyclerView
import animation.ItemAnimationListener
import com.melvonex.app.R
import com.melvonex.app.commons.asHtml
import com.melvonex.app.features.search.SearchItem
import com.melvonex.app.models.entities.BaseSearchItem
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.chip.Chip
import databinding.SearchHistoryItemBinding
import app.binding.SearchItemBinding
import app.download.SearchQueryItem
import image.ImageRequestOptions
import io.github.inflationx.calligraphy3.TypefaceUtils
import app.device.LanguageManager
import app.ui.base.BaseViewHolder
import app.vitrine.viewholders.EmptyViewHolder

class SearchAdapter(
    private val requestManager: RequestManager,
    private val onItemClick: ((View) -> Unit)?,
    private val onHistoryItemClick: ((View) -> Unit)?,
    private val onDeleteClick: ((View) -> Unit)?,
) : BaseItemAdapter<BaseSearchItem>() {

    /**
     * History rows get two listeners, one on the row and one on the delete icon, and the delete
     * callback receives the whole row rather than the icon.
     */
    override fun configOnClickListeners(rootView: View, position: Int) {
        // View type 0 is a search history entry, 1 is a search result
        when (getItemViewType(position)) {
            0 -> {
                rootView.setOnClickListener { onHistoryItemClick?.invoke(it) }
                val deleteButton: ImageView = rootView.findViewById(R.id.search_item_delete_iv)
                deleteButton.setOnClickListener { onDeleteClick?.invoke(rootView) }
            }
            1 ->
                rootView.setOnClickListener { onItemClick?.invoke(it) }
        }
    }

    /**
     * Casts the stored item, so the list is expected to hold only BaseSearchItem instances.
     */
    override fun getItemViewType(position: Int): Int {
        val item = mItems.get(position)
        return (item as BaseSearchItem).searchType
    }

    override fun getLayout(viewType: Int): Int {
        return when (viewType) {
            0 -> R.layout.item_search_history_layout
            1 -> R.layout.item_search_layout
            else -> R.layout.item_unknown_list_layout
        }
    }

    override fun getViewHolder(
        parent: View,
        viewType: Int
    ): BaseViewHolder {
        // Type 1 gets a result holder, type 0 a history entry, and the unknown-item layout binds nothing.
        return if (viewType == 1) {
            SearchItemViewHolder.create(
                parent,
                requestManager
            )
        } else if (viewType == 0) {
            SearchHistoryViewHolder.create(parent)
        } else {
            EmptyViewHolder(parent)
        }
    }

    /**
     * Holder for a search history item
     */
    internal class SearchHistoryViewHolder private constructor(
        private val binding: SearchHistoryItemBinding
    ) : BaseViewHolder(binding.root) {

        /**
         * The cast fails for non-BaseSearchItem objects.
         */
        override fun bind(`object`: Any) {
            bindHistory(`object` as BaseSearchItem)
        }

        /**
         * Only SearchQueryItem carries a query; any other item leaves queryText as it was.
         */
        fun bindHistory(currentItem: BaseSearchItem) {
            if (currentItem is SearchQueryItem) {
                binding.queryText.text = currentItem.query
            }
        }

        companion object {
            fun create(parent: View): SearchHistoryViewHolder {
                val binding = SearchHistoryItemBinding.bind(parent)
                return SearchHistoryViewHolder(binding)
            }
        }
    }

    /**
     * Holder for Title item
     */
    internal class SearchItemViewHolder private constructor(
        private val binding: SearchItemBinding,
        private val requestManager: RequestManager
    ) : BaseViewHolder(binding.root),
        ItemAnimationListener {

        override fun bind(`object`: Any) {
            bindSearchItem(`object` as BaseSearchItem)
        }

        override fun preAdd(holder: RecyclerView.ViewHolder) {}

        override fun preChange(
            holder: RecyclerView.ViewHolder,
            listener: Animator.AnimatorListener
        ) {
        }

        override fun preRemove(holder: RecyclerView.ViewHolder) {}

        /**
         * preAdd changes nothing, so this only visibly moves if the view already has a
         * translationY other than 0 or an alpha below 1. It then eases back to rest over 400 ms
         * and reports to the given listener.
         */
        override fun animateAdd(
            holder: RecyclerView.ViewHolder,
            listener: Animator.AnimatorListener
        ) {
            itemView.apply {
                animate()
                    .translationY(0f)
                    .alpha(1.0f)
                    .setDuration(400)
                    .setListener(listener)
                    .start()
            }
        }

        /**
         * Items that are not SearchItem leave the recycled views untouched.
         */
        fun bindSearchItem(currentItem: BaseSearchItem) {
            if (currentItem is SearchItem) with(binding) {
                // Only an exact empty string hides the English title; a null value is not equal to
                // "" and keeps the view visible with null text.
                if (currentItem.movie_title_en == "") {
                    titleEnTv.visibility = View.GONE
                } else {
                    titleEnTv.visibility = View.VISIBLE
                    titleEnTv.text = currentItem.movie_title_en?.asHtml()
                }

                // Chips are cleared on every bind because the holder is recycled, and a chip is
                // added only when catTitle is non-null and non-empty.
                chipGroup.removeAllViews()
                (currentItem.catTitle?.takeIf { it.isNotEmpty() })?.let { catTitle ->
                    chipGroup.addView(
                        Chip(ContextThemeWrapper(itemView.context, R.style.Widget_MaterialComponents_Chip_Category)).apply {

                            text = catTitle
                            // The chip font comes from LanguageManager's font path for the current
                            // context, loaded from app assets.
                            typeface = TypefaceUtils.load(context.assets, LanguageManager.getFontPath2(context))
                            isClickable = false
                        }
                    )
                }
                titleTv.text = currentItem.movie_title
                val options = RequestOptions().fitCenter()

                // The small image loads as a thumbnail shown until the medium one arrives, both
                // fit-centered, with a cross-fade between them. A null pic gives Glide a null
                // model for both.
                requestManager.load(currentItem.pic?.medium).thumbnail(
                    requestManager.load(currentItem.pic?.small).apply(options)
                )
                    .apply(options)
                    .transition(
                        ImageRequestOptions().crossFade()
                    ).into(thumbIv)
            }
        }

        companion object {
            fun create(
                parent: View,
                requestManager: RequestManager
            ): SearchItemViewHolder {
                val binding = SearchItemBinding.bind(parent)
                return SearchItemViewHolder(binding, requestManager)
            }
        }
    }

    companion object
}
