/*
 * Draws a drawable divider after each visible RecyclerView child and reserves room for it through
 * item offsets. The drawable is loaded and the orientation checked at construction. VERTICAL puts
 * a horizontal bar under each child; HORIZONTAL puts a vertical bar at each child's right edge and
 * gives the first or last item extra leading room depending on layout direction.
 */
package app.ui.decor

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.HORIZONTAL
import androidx.recyclerview.widget.RecyclerView.VERTICAL
import com.melvonex.app.R
import com.melvonex.app.commons.isRtl

class MovieDividerDecoration @JvmOverloads constructor(
    context: Context,
    orientation: Int,
    private val drawLastItemDivider: Boolean = false
) : RecyclerView.ItemDecoration() {

    private var divider: Drawable? = null
    private var orientation = 0

    init {
        val drawable = ContextCompat.getDrawable(context, R.drawable.similiar_movies_divider)
        divider = drawable
        setOrientation(orientation)
    }

    private fun drawVertical(c: Canvas, parent: RecyclerView) {
        val top = parent.paddingTop
        val bottom = parent.height - parent.paddingBottom
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val left = child.right + params.rightMargin
            // The bar's width is taken from the drawable's intrinsicHeight.
            val right = left + divider!!.intrinsicHeight
            divider!!.setBounds(left, top, right, bottom)
            divider!!.draw(c)
        }
    }

    private fun drawHorizontal(c: Canvas, parent: RecyclerView) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val top = child.bottom + params.bottomMargin
            val bottom = top + divider!!.intrinsicHeight
            divider!!.setBounds(left, top, right, bottom)
            divider!!.draw(c)
        }
    }

    fun setOrientation(orientation: Int) {
        // Throws IllegalArgumentException for anything but RecyclerView.HORIZONTAL or VERTICAL, so
        // a bad constructor argument fails at construction.
        require(!(orientation != HORIZONTAL && orientation != VERTICAL)) { "invalid orientation" }
        this.orientation = orientation
    }

    override fun getItemOffsets(
        outRect: Rect,
        position: Int,
        parent: RecyclerView
    ) {
        // outRect[l, t, r] = b is Kotlin's indexed-set form of Rect.set(left, top, right, bottom):
        // vertical gets only a bottom gap; otherwise right gets the divider width, and left does
        // too for the last item when drawLastItemDivider is set.
        if (orientation == VERTICAL) outRect[0, 0, 0] =
            divider!!.intrinsicHeight else outRect[if (drawLastItemDivider && position == parent.adapter!!.itemCount - 1) divider!!.intrinsicWidth else 0, 0, divider!!.intrinsicWidth] =
            0
    }

    override fun onDraw(c: Canvas, parent: RecyclerView) {
        if (orientation == VERTICAL) drawHorizontal(c, parent) else drawVertical(c, parent)
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // Offsets stay unchanged when no drawable was loaded.
        if (divider != null)
            // Same pattern, with direction: in LTR with a 2 px wide divider and 4 items, item 0
            // gets left 2 and right 2 while the others get right 2 only; in RTL the left gap goes
            // to the last item, and only when drawLastItemDivider is set.
            if (orientation == VERTICAL) outRect[0, 0, 0] =
                divider!!.intrinsicHeight else outRect[if (drawLastItemDivider && isRtl && position == parent.adapter!!.itemCount - 1) divider!!.intrinsicWidth else if (!isRtl && position == 0) divider!!.intrinsicWidth else 0, 0, divider!!.intrinsicWidth] =
                0
    }

    companion object {
        private val ATTRS = intArrayOf(android.R.attr.listDivider)
    }
}
