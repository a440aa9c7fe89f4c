/*
 * Placeholder holder for StatusListRow items: bind casts the item, throwing on any other type, and
 * leaves the view unchanged.
 */
package app.vitrine.viewholders

import android.view.View
import app.ui.base.BaseViewHolder
import app.vitrine.items.StatusListRow

class EmptyRowViewHolder(itemView: View) :
    BaseViewHolder(itemView) {

    override fun bind(o: Any?) {
        bindEmpty(o as StatusListRow)
    }

    fun bindEmpty(currentItem: StatusListRow) {
        // Empty...
    }
}
