/*
 * Paints a filled strip below each attached child of a RecyclerView in the colour given at
 * construction. The strip's height comes from the list_divider_height dimension and is looked up
 * on every draw.
 */
package com.melvonex.app.features.profile

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import com.melvonex.app.R

class ProfileDividerTypeItemDecoration(
    val context: Context,
    color: Int
) : RecyclerView.ItemDecoration() {

    private val paint = Paint()

    init {
        paint.style = Paint.Style.FILL
        paint.color = color
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // Drawing stops at the first child without an adapter position, such as one being
            // removed, so no child after it gets a divider in this pass.
            if (parent.getChildAdapterPosition(child) == RecyclerView.NO_POSITION) {
                return
            }
            c.drawRect(
                child.left.toFloat(),
                child.bottom.toFloat(),
                child.right.toFloat(),
                child.bottom + context.resources.getDimension(R.dimen.list_divider_height),
                paint
            )
        }
    }
}
