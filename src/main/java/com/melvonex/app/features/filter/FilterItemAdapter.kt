/*
 * Renders one radio group's options as rows with a check icon and keeps exactly one selected after
 * a tap. Each bound row's click listener rewrites the selected flag across the adapter's whole
 * mItems list and redraws all rows. It then calls onFilterItemClick so the group can react to the
 * new choice.
 */
package com.melvonex.app.features.filter

import android.view.View
import app.adapter.BaseItemAdapter
import app.binding.FilterItemBinding
import app.ui.base.BaseViewHolder
import com.melvonex.app.R

/**
 * The options of one radio filter group: a tap selects that option alone, then tells the group.
 */
class FilterItemAdapter(
    isAccordion: Boolean,
    private val onFilterItemClick: () -> Unit,
) : BaseItemAdapter<FilterItemsWrapper.FilterItem>() {

    override fun getLayout(viewType: Int): Int = R.layout.item_filter_layout

    override fun getViewHolder(rootView: View, viewType: Int): BaseViewHolder = object : BaseViewHolder(rootView) {
        private val binding = FilterItemBinding.bind(rootView)

        override fun bind(item: Any?) {
            val filterItem = item as FilterItemsWrapper.FilterItem
            binding.filterItemTv.text = filterItem.title
            // INVISIBLE rather than GONE keeps the row's layout the same whether or not the option
            // is selected.
            binding.filterItemIv.visibility = if (filterItem.selected) View.VISIBLE else View.INVISIBLE
            itemView.setOnClickListener {
                // Compared by identity because FilterItem is a data class; == would also select
                // other options with equal fields.
                mItems.forEach { it.selected = it === filterItem }
                notifyDataSetChanged()
                onFilterItemClick()
            }
        }
    }
}
