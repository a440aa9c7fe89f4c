/*
 * Grid layout manager whose vertical scrolling can be locked at run time, while the grid's own
 * check must still allow it.
 */
package com.melvonex.app.features.vitrine

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.annotation.Keep
@Keep
class VitrineGridLayoutManager(
    context: Context,
    spanCount: Int,
) : GridLayoutManager(context, spanCount) {

    private var verticalScrollLocked = false

    init {
        initialPrefetchItemCount = 20
    }

    override fun canScrollVertically(): Boolean = super.canScrollVertically() && !verticalScrollLocked

    /**
     * Passing false locks scrolling until it is called again with true.
     */
    fun setVerticalScrollEnabled(verticalScroll: Boolean) {
        verticalScrollLocked = !verticalScroll
    }

}
