/*
 * Holder that accepts any item, including null, and never changes its view.
 */
package app.vitrine.viewholders

import android.view.View
import app.ui.base.BaseViewHolder

class EmptyViewHolder(itemView: View) : BaseViewHolder(itemView) {
    override fun bind(currentItem: Any?) {
        // Empty
    }
}
