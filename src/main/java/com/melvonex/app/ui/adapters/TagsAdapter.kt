/*
 * Shows tag titles as single text items and forwards each click, with the view and its position,
 * to an optional callback.
 */
package com.melvonex.app.ui.adapters

import android.view.View
import app.binding.TextViewBinding
import app.adapter.BaseItemAdapter
import app.ui.base.BaseViewHolder
import com.melvonex.app.R
import com.melvonex.app.models.entities.ListDataItem

class TagsAdapter(
    private val onClickListener: ((View, Int) -> Unit)?
) : BaseItemAdapter<Any>() {

    override fun getLayout(viewType: Int): Int {
        return R.layout.item_tags_layout
    }

    /**
     * The callback receives the position passed when the listener is set. A null callback makes
     * clicks do nothing.
     */
    override fun configOnClickListeners(rootView: View, position: Int) {
        rootView.setOnClickListener {
            onClickListener?.invoke(rootView, position)
        }
    }

    override fun getViewHolder(
        parent: View,
        viewType: Int
    ): TagsViewHolder {
        return TagsViewHolder.create(parent)
    }

    /**
     * Built only through create, which binds the generated TextViewBinding to the inflated item
     * view.
     */
    class TagsViewHolder private constructor(private val binding: TextViewBinding) :
        BaseViewHolder(binding.root) {

        private var selectedPosition: Int = -1

        override fun bind(item: Any?) {
            // Each item must be a ListDataItem.Tag, and only its title is shown. Any other type,
            // or null, makes the cast throw.
            binding.textView.text = (item as ListDataItem.Tag).title
        }

        companion object {
            fun create(parent: View) = TagsViewHolder(TextViewBinding.bind(parent))
        }
    }
}
