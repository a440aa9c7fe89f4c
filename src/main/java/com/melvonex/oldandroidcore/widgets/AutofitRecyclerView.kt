/*
 * RecyclerView that lays out items in a grid whose column count follows its measured width. The
 * android columnWidth attribute is read once at construction. Each measure pass divides the width
 * by it to set the span count.
 */
package com.melvonex.oldandroidcore.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.annotation.Keep
import kotlin.math.max

@Keep
class AutofitRecyclerView (
    context: Context, attrs: AttributeSet
) : RecyclerView(context, attrs) {
    /** Current width of the columns in px  */
    private var columnWidth = -1
    private var gridLayoutManager: GridLayoutManager? = null

    init {
        readAttributes(context, attrs)
    }

    private fun readAttributes(context: Context,attrs: AttributeSet?) {
        if (attrs != null) {
            val attrArray = context.obtainStyledAttributes(
                attrs, intArrayOf(android.R.attr.columnWidth)
            )
            // Stays -1 when the attribute is absent, which leaves the grid at one column.
            columnWidth = attrArray.getDimensionPixelSize(
               0, -1
            )
            attrArray.recycle()
        }

        gridLayoutManager = GridLayoutManager(getContext(), 1)

        setLayoutManager(gridLayoutManager)
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, heightSpec)
        if (columnWidth > 0) {
            // Never fewer than one column: 1080 px wide with 300 px columns gives 3, and 200 px
            // wide gives 1.
            val spanCount = max(1, measuredWidth / columnWidth)
            gridLayoutManager?.spanCount = spanCount
        }
    }
}
