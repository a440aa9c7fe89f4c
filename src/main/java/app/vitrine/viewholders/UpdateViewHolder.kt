/*
 * Shows an app-update row with a change-log message and an update button that passes the row's
 * AppUpdate to a required callback. Each bind replaces the button's listener so that it captures
 * the current row.
 */
package app.vitrine.viewholders

import android.view.View
import app.binding.UpdateRowBinding
import app.ui.base.BaseViewHolder
import app.vitrine.items.UpdateListRow
import com.melvonex.app.R
import com.melvonex.app.models.entities.ListDataItem

class UpdateViewHolder private constructor(
    private val binding: UpdateRowBinding,
    private val onUpdateClickListener: (ListDataItem.AppUpdate) -> Unit
) : BaseViewHolder(binding.root) {
    companion object {
        fun create(parent: View, onUpdateClickListener: (ListDataItem.AppUpdate) -> Unit): UpdateViewHolder {
            return UpdateViewHolder(UpdateRowBinding.bind(parent), onUpdateClickListener)
        }
    }

    override fun bind(o: Any?) {
        bindUpdate(o as UpdateListRow)
    }

    fun bindUpdate(updateListRow: UpdateListRow) {
        binding.updateRowTopMsgTv.text =
            updateListRow.appUpdate.change_log ?: itemView.resources.getString(R.string.update_message)
        binding.updateBtn.setOnClickListener { onUpdateClicked(updateListRow, it) }
    }

    private fun onUpdateClicked(updateListRow: UpdateListRow, view: View) {
        onUpdateClickListener.invoke(updateListRow.appUpdate)
    }
}
