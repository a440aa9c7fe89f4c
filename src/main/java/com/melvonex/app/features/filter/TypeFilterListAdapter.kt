/*
 * Turns a list of FilterItemsWrapper groups into rows: a single checkbox, a group of radio-button
 * options that may collapse as an accordion, or an empty row. getItemViewType picks the kind of
 * row, and getLayout and getViewHolder map that kind to a layout and a holder. Holders do not
 * touch the adapter directly. They call lambdas with their adapterPosition, and those lambdas
 * change the selection or isExpanded state stored on the wrapper in mItems, then usually rebind
 * that row with notifyItemChanged. Opening a collapsed accordion header is also reported to the
 * optional onFilterHeaderClicked callback.
 */
package com.melvonex.app.features.filter

import app.adapter.BaseItemAdapter
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseViewHolder
import app.ui.base.hide
import app.ui.base.show
import com.melvonex.app.R
import com.melvonex.app.commons.isBiggerThan
import com.melvonex.app.commons.isLessThan
import app.binding.FilterItemCheckboxBinding
import app.binding.FilterItemRadioButtonBinding
import app.vitrine.viewholders.EmptyViewHolder

class TypeFilterListAdapter(
    private val onFilterHeaderClicked: ((Int) -> Unit)?
) : BaseItemAdapter<FilterItemsWrapper>() {

    // Long lists are shown as a collapsible accordion, short ones as a plain list
    override fun getItemViewType(position: Int): Int = when {
        (mItems[position] as FilterItemsWrapper).slug == SLUG_CHILDS -> FILTER_NULL_VIEW_TYPE
        (mItems[position] as FilterItemsWrapper).type == FilterItemsWrapper.FilterType.CHECK_BOX -> FILTER_CHECKBOX_VIEW_TYPE
        (mItems[position] as FilterItemsWrapper).items?.size.isBiggerThan(MAX_LIST_SIZE) -> FILTER_ACCORDION_VIEW_TYPE
        (mItems[position] as FilterItemsWrapper).items?.size.let { it.isLessThan(MAX_LIST_SIZE) || it == MAX_LIST_SIZE } -> FILTER_LIST_VIEW_TYPE
        else -> FILTER_NULL_VIEW_TYPE
    }

    /**
     * Accordion rows and plain-list rows share the radio-button layout. They differ only in the
     * isAccordion flag passed to RadioFilterViewHolder.
     */
    override fun getLayout(viewType: Int): Int = when (viewType) {
        FILTER_CHECKBOX_VIEW_TYPE -> R.layout.item_filter_checkbox_layout
        FILTER_ACCORDION_VIEW_TYPE,
        FILTER_LIST_VIEW_TYPE -> R.layout.item_filter_radio_button_layout
        FILTER_NULL_VIEW_TYPE -> R.layout.new_view_empty_layout
        else -> R.layout.new_view_empty_layout
    }

    /**
     * Each lambda captures this adapter, so a holder changes state only by position. Any unknown
     * view type, including FILTER_NULL_VIEW_TYPE, gets an EmptyViewHolder.
     */
    override fun getViewHolder(parent: View, viewType: Int): BaseViewHolder = when (viewType) {
        FILTER_CHECKBOX_VIEW_TYPE -> CheckBoxFilterViewHolder.create(
            parent,
            { position -> toggleCheckBox(position) },
            { isChecked, position -> checkBoxChanged(isChecked, position) }
        )

        FILTER_ACCORDION_VIEW_TYPE -> RadioFilterViewHolder.create(
            parent,
            true,
            { position -> toggleCollapsedOrSelected(position) },
            { position -> onFilterHeaderClicked?.invoke(position) }
        )

        FILTER_LIST_VIEW_TYPE -> RadioFilterViewHolder.create(
            parent,
            false,
            { position -> toggleCollapsedOrSelected(position) },
            { position -> onFilterHeaderClicked?.invoke(position) }
        )

        else -> EmptyViewHolder(parent)
    }

    /**
     * Flips only the wrapper's isExpanded flag and rebinds the row. It runs on an accordion header
     * tap and also on any item click inside the nested FilterItemAdapter.
     */
    private fun toggleCollapsedOrSelected(position: Int) {
        (mItems[position] as FilterItemsWrapper).isExpanded = !(mItems[position] as FilterItemsWrapper).isExpanded
        notifyItemChanged(position)
    }

    /**
     * Only the first item of a checkbox group holds its state. Flipping it and then rebinding
     * makes the CheckBox show the new value.
     */
    private fun toggleCheckBox(position: Int) {
        (mItems[position] as FilterItemsWrapper).items?.firstOrNull()?.apply {
            this.selected = !selected
        }
        notifyItemChanged(position)
    }

    /**
     * Stores the value the CheckBox already shows, so no rebind is requested here, unlike in
     * toggleCheckBox.
     */
    private fun checkBoxChanged(isChecked: Boolean, position: Int) {
        (mItems[position] as FilterItemsWrapper).items?.firstOrNull()?.apply {
            this.selected = isChecked
        }
    }

    /**
     * Shows the group's first item as a titled checkbox. A tap on the row goes through
     * toggleCheckBox, while a direct change of the checkbox goes through checkBoxChanged.
     */
    class CheckBoxFilterViewHolder private constructor(
        private val binding: FilterItemCheckboxBinding,
        private val toggleCheckBox: (Int) -> Unit,
        private val checkBoxChanged: (Boolean, Int) -> Unit
    ) : BaseViewHolder(binding.root) {

        override fun bind(item: Any?) {
            val currentItem = item as FilterItemsWrapper
            // With null or empty items, nothing is bound.
            currentItem.items?.firstOrNull()?.let { item ->
                binding.filterItemCheckboxTitleTv.text = item.title
                binding.filterItemCheckboxCb.isChecked = item.selected
                itemView.setOnClickListener {
                    // adapterPosition is read when the click happens, not at bind time, so the
                    // callback reaches the row's current position.
                    toggleCheckBox(adapterPosition)
                }
                binding.filterItemCheckboxCb.setOnCheckedChangeListener { _, _ ->
                    checkBoxChanged(binding.filterItemCheckboxCb.isChecked, adapterPosition)
                }

            }
        }

        companion object {
            fun create(
                parent: View,
                toggleCheckBox: (Int) -> Unit,
                checkBoxChanged: (Boolean, Int) -> Unit
            ): CheckBoxFilterViewHolder {
                return CheckBoxFilterViewHolder(
                    FilterItemCheckboxBinding.bind(parent),
                    toggleCheckBox,
                    checkBoxChanged
                )
            }
        }
    }

    /**
     * Shows a group title, the currently selected option and a nested list of the options.
     */
    class RadioFilterViewHolder private constructor(
        private val binding: FilterItemRadioButtonBinding,
        private val isAccordion: Boolean,
        private val toggleCollapsedOrSelected: ((Int) -> Unit)? = null,
        private val onFilterHeaderClicked: ((Int) -> Unit)?
    ) : BaseViewHolder(binding.root) {

        /**
         * The nested adapter and layout manager are created once per holder and reused. bind only
         * swaps their contents. The nested click passes this holder's position, not the position
         * of the clicked option.
         */
        init {
            binding.filterItemRadioButtonItemsRv.apply {
                adapter = FilterItemAdapter(
                    isAccordion = this@RadioFilterViewHolder.isAccordion,
                    onFilterItemClick = { toggleCollapsedOrSelected?.invoke(adapterPosition) }
                )
                layoutManager = LinearLayoutManager(itemView.context)
            }
        }

        override fun bind(item: Any?) {
            val currentItem = item as FilterItemsWrapper
            // Returns the title of the first selected item, or null if no item is selected or the
            // items are null.
            fun findSelectedItemTitle(data: FilterItemsWrapper) = data.items?.firstOrNull {
                it.selected
            }?.title

            binding.apply {
                binding.filterItemRadioButtonTitleTv.text = currentItem.title
                // The left-to-right mark keeps the selected title's direction stable inside
                // right-to-left text. With no selection, only the mark is shown.
                filterItemRadioButtonTitleSelectedTv.text = "$LEFT_TO_RIGHT_UNICODE${findSelectedItemTitle(currentItem).orEmpty()}"
                // Only accordion rows show the arrow. Expanded rows show the nested list with an
                // up arrow, and collapsed rows hide it with a down arrow.
                if (isAccordion) {
                    filterItemRadioButtonArrowIv.visibility = View.VISIBLE
                    if (currentItem.isExpanded) {
                        filterItemRadioButtonItemsRv.show()
                        filterItemRadioButtonArrowIv.setImageResource(R.drawable.ic_keyboard_arrow_up_black_24dp)
                    } else {
                        filterItemRadioButtonItemsRv.hide()
                        filterItemRadioButtonArrowIv.setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp)
                    }
                } else {
                    filterItemRadioButtonArrowIv.visibility = View.GONE
                }
            }
            // A header tap does nothing on plain-list rows. On an accordion, the header callback
            // fires only when the row is opening, and it fires before isExpanded is flipped.
            binding.filterItemRadioButtonHeaderRoot.setOnClickListener {
                if (isAccordion) {
                    if (!currentItem.isExpanded) {
                        onFilterHeaderClicked?.invoke(adapterPosition)
                    }
                    toggleCollapsedOrSelected?.invoke(adapterPosition)
                }
            }
            // clear followed by addAll replaces the whole nested list with a copy of this group's
            // items.
            currentItem.items?.let { items ->
                (binding.filterItemRadioButtonItemsRv.adapter as FilterItemAdapter).let {
                    it.clear()
                    it.addAll(items.toList())
                }
            }
        }

        companion object {
            fun create(
                parent: View,
                isAccordion: Boolean,
                toggleCollapsedOrSelected: ((Int) -> Unit)? = null,
                onFilterHeaderClicked: ((Int) -> Unit)?
            ): RadioFilterViewHolder {
                return RadioFilterViewHolder(
                    FilterItemRadioButtonBinding.bind(parent),
                    isAccordion,
                    toggleCollapsedOrSelected,
                    onFilterHeaderClicked
                )
            }
        }
    }

    companion object {
        /**
         * A group with this slug always gets the empty row, because this check comes before the
         * type and size checks.
         */
        const val SLUG_CHILDS = "childs"
        /**
         * For example, a radio group with 11 items becomes an accordion, while one with exactly 10
         * items takes the plain-list branch through the explicit equality check.
         */
        private const val MAX_LIST_SIZE = 10
        const val FILTER_CHECKBOX_VIEW_TYPE = 0
        const val FILTER_ACCORDION_VIEW_TYPE = 1
        const val FILTER_LIST_VIEW_TYPE = 2
        /**
         * getLayout and getViewHolder treat this value the same as any unmatched type: an empty
         * layout and an EmptyViewHolder.
         */
        const val FILTER_NULL_VIEW_TYPE = -1
        const val LEFT_TO_RIGHT_UNICODE = "\u200E"
    }
}
