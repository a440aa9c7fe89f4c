/*
 * Shows a list of episode title strings and draws one selected position in the accent color, with
 * the rest in white. The adapter keeps a position-to-flag map and hands three lambdas over it to
 * each view holder. bindTitle registers the position through initSelection and reads isSelected to
 * pick a color. On click it calls the external listener and then toggleSelection, which rewrites
 * the flags and rebinds every row.
 */
package com.melvonex.app.ui.adapters

import android.graphics.Color
import android.util.SparseBooleanArray
import android.view.View
import app.binding.EpisodeItemBinding
import com.melvonex.app.R
import app.ui.base.BaseViewHolder
import app.adapter.BaseItemAdapter

class EpisodesAdapter(private val onEpisodeClickListener: (View) -> Unit) :
    BaseItemAdapter<String>() {
    private val selectedItems: SparseBooleanArray

    init {
        selectedItems = SparseBooleanArray()
    }

    private fun isSelected(pos: Int): Boolean {
        return selectedItems[pos, false]
    }

    /**
     * Only the first position bound into an empty map becomes selected. After that, a position
     * gets a false entry only when it equals the current size: binding 0 and then 1 gives {0:true}
     * and then {0:true, 1:false}. Positions bound out of order get no entry and read as unselected
     * through isSelected's false default.
     */
    private fun initSelection(pos: Int) {
        if (selectedItems.size() == 0) {
            selectedItems.put(pos, true)
        } else if (pos == selectedItems.size()) {
            selectedItems.put(pos, false)
        }
    }

    /**
     * The range is inclusive, so keys 0 through size() are written, with only pos set to true.
     * notifyDataSetChanged then rebinds every row so the colors follow the new flags.
     */
    private fun toggleSelection(pos: Int) {
        for (i in 0..selectedItems.size()) {
            if (i == pos)
                selectedItems.put(i, true)
            else
                selectedItems.put(i, false)
        }
        notifyDataSetChanged()
    }


    override fun getViewHolder(parent: View, viewType: Int): EpisodeViewHolder {
        return EpisodeViewHolder.create(parent, { pos -> isSelected(pos) }, { pos -> initSelection(pos) }, { pos -> toggleSelection(pos) }, onEpisodeClickListener)
    }

    override fun getLayout(viewType: Int): Int {
        return R.layout.item_episodes_layout
    }

    class EpisodeViewHolder private constructor(private val binding: EpisodeItemBinding, private val isItemSelected: (Int) -> Boolean, private val setItemValue: (Int) -> Unit, private val toggleSelection: (Int) -> Unit, private val onEpisodeClickListener: (View) -> Unit) : BaseViewHolder(binding.root) {
        private var selectedColor: Int? = null
        private var unselectedColor: Int = Color.WHITE;

        init {
            // Read once per holder in init, so the !! in bindTitle always finds a value.
            selectedColor = itemView.resources.getColor(R.color.accent)
        }

        override fun bind(item: Any?) {
            bindTitle(item as String)
        }

        fun bindTitle(currentItem: String) {
            setItemValue(adapterPosition)
            binding.episodeItemTv.text = currentItem
            val color = if (isItemSelected(adapterPosition) == true) selectedColor!! else unselectedColor
            binding.episodeItemTv.setTextColor(color)
            binding.episodeItemTv.setOnClickListener {
                onEpisodeClickListener(itemView)
                toggleSelection(adapterPosition)
            }
        }

        companion object {
            fun create(parent: View, isItemSelected: (Int) -> Boolean, setItemValue: (Int) -> Unit, toggleSelection: (Int) -> Unit, onEpisodeClickListener: (View) -> Unit): EpisodeViewHolder {
                val binding = EpisodeItemBinding.bind(parent)
                return EpisodeViewHolder(binding, isItemSelected, setItemValue, toggleSelection, onEpisodeClickListener)
            }
        }

    }
}
