/*
 * Shows a status row's error message and forwards taps anywhere on the row to an optional
 * no-argument callback. The factory wraps an already inflated view, init registers the click
 * listener once per holder, and bind casts the item to StatusListRow before copying its message.
 */
package app.vitrine.viewholders

import android.view.View
import app.binding.ErrorItemBinding
import app.ui.base.BaseViewHolder
import app.vitrine.items.StatusListRow

/**
 * Holder for textual [StatusListRow]s which can be clicked to trigger a [Callback2].
 */
class ClickableTextViewHolder private constructor(
    private val binding: ErrorItemBinding,
    private val onClickListener: (() -> Unit)?,
) : BaseViewHolder(binding.root) {


    init {
        itemView.setOnClickListener {
            dispatchClick(it)
        }
    }

    override fun bind(o: Any?) {
        bindText(o as StatusListRow)
    }

    fun bindText(currentItem: StatusListRow) {
        binding.errorItemMessageText.text = currentItem.errorMessage
    }

    private fun dispatchClick(view: View?) {
        // Does nothing when no callback was given; the clicked view is not used.
        onClickListener?.invoke()
    }

    companion object {
        fun create(parent: View, onClickListener: (() -> Unit)?): ClickableTextViewHolder {
            return ClickableTextViewHolder(ErrorItemBinding.bind(parent), onClickListener)
        }
    }
}
