/*
 * Computes RecyclerView item insets from one spacing value, choosing a vertical list, horizontal
 * list or grid rule from the layout manager the first time offsets are requested. getItemOffsets
 * collects the adapter position, item count and view type and passes them to applyOffsets. In grid
 * mode the view type decides: single-movie items get column-aware side gaps, the vitrin header and
 * update-row layouts get none, and other items get one leading side gap. edgeFlag and lastPosition
 * persist across calls, so grid results depend on the order in which RecyclerView asks for
 * offsets.
 */
package app.ui.decor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melvonex.app.R
import com.melvonex.app.commons.isRtl

class GridSpacingItemDecoration(
    private val spacing: Int,
    // Non-final: while it holds DEFAULT_LAYOUT_MODE, the mode is resolved lazily
    // from the layout manager on the first decorated view (see [resolveLayoutMode]).
    private var layoutMode: Int = DEFAULT_LAYOUT_MODE
) : RecyclerView.ItemDecoration() {
    /**
     * Row start recorded by the column checks; in RTL the next match must fall exactly span
     * positions after it.
     */
    private var lastPosition = -1
    private var lastRightPosition = -1

    /**
     * While edgeFlag is set, records position as a row start and returns true. Otherwise, only in
     * RTL, position 7 with span 3 and lastPosition 4 matches and is recorded, while position 5
     * returns false.
     */
    private fun updateFirstColumn(position: Int, span: Int): Boolean {

        return if (edgeFlag) {
            lastPosition = position
            lastRightPosition = position
            true
        } else if (isRtl) {
            if (position == span + lastPosition) {
                lastPosition = position
                true
            } else false
        } else {
            false
        }


    }

    private fun updateLastColumn(position: Int, span: Int): Boolean {

        return if (edgeFlag) {
            lastPosition = position
            lastRightPosition = position
            true
        } else if (isRtl) {
            if (position == span + lastPosition) {
                lastPosition = position
                true
            } else false
        } else {
            false
        }


    }

    private val sideSpacing = spacing
    private val topSpacing = spacing * 5

    private var edgeFlag = true // While true, the next column check records the current position as a row start

    private fun resolveLayoutMode(layoutManager: RecyclerView.LayoutManager?): Int = when {
        // Checked before the horizontal test because GridLayoutManager extends LinearLayoutManager
        // and may itself scroll horizontally.
        layoutManager is GridLayoutManager -> LAYOUT_MODE_GRID
        layoutManager != null && layoutManager.canScrollHorizontally() -> LAYOUT_MODE_HORIZONTAL_LINEAR
        else -> LAYOUT_MODE_VERTICAL_LINEAR
    }

    private fun applyOffsets(
        outRect: Rect,
        layoutManager: RecyclerView.LayoutManager,
        position: Int,
        itemCount: Int,
        itemViewType: Int
    ) {
        if (layoutMode == DEFAULT_LAYOUT_MODE) {
            layoutMode = resolveLayoutMode(layoutManager)
        }

        when (layoutMode) {
            LAYOUT_MODE_VERTICAL_LINEAR -> {
                outRect.left = sideSpacing
                outRect.right = sideSpacing
                outRect.top = sideSpacing
                // Only the last item adds a bottom gap: with 5 items, position 4 alone gets it.
                outRect.bottom = if (position == itemCount - 1) sideSpacing else 0
            }

            LAYOUT_MODE_HORIZONTAL_LINEAR -> {
                outRect.left = sideSpacing
                outRect.right = if (position == itemCount - 1) sideSpacing else 0
                outRect.top = sideSpacing
                outRect.bottom = sideSpacing
            }

            LAYOUT_MODE_GRID -> {
                // If the mode was given as grid but the manager is not a GridLayoutManager,
                // outRect is left unchanged.
                val gridLayoutManager = layoutManager as? GridLayoutManager ?: return
                val column: Int
                val row: Int
                val span: Int
                val totalRows: Int
                span = gridLayoutManager.spanCount
                // Integer division: itemCount 10 with span 3 gives 3 rows, so positions 6 to 8
                // (row 2) get bottom spacing and position 9 (row 3) does not.
                totalRows = itemCount / span

                val singleMovie = R.layout.item_single_movie_layout == itemViewType
                val vitrinHeader = R.layout.item_vitrin_promo_header_slider_container_layout == itemViewType
                val updateRow = R.layout.item_update_row_layout == itemViewType
                val firstItem = position == 0
                // Runs before updateFirstColumn: with edgeFlag set both return true; otherwise a
                // match here moves lastPosition to this position, so the first-column check then
                // fails.
                val lastColumn = updateLastColumn(position, span)
                val firstColumn = updateFirstColumn(position, span)

                if (singleMovie) {
                    // Clearing edgeFlag makes the following positions be compared against
                    // lastPosition instead of being recorded as row starts.
                    edgeFlag = false
                    // sideSpacing equals spacing, so with spacing 8 in RTL right is always 8 and
                    // left is 8 only in the first column, else 0; LTR mirrors this.
                    outRect.right = if (isRtl) if (lastColumn) sideSpacing else spacing else if (firstColumn) sideSpacing else 0
                    outRect.left = if (isRtl) if (firstColumn) sideSpacing else 0 else if (lastColumn) sideSpacing else spacing
                    outRect.top = topSpacing
                    outRect.bottom = if (position / span == totalRows - 1) spacing else 0
                } else if (!vitrinHeader && !updateRow) {
                    edgeFlag = true
                    outRect.right = if (isRtl) spacing else 0
                    outRect.left = if (isRtl) 0 else spacing
                    outRect.top = if (firstItem) 0 else topSpacing
                    outRect.bottom = if (position / span == totalRows - 1) spacing else 0
                } else {
                    edgeFlag = true
                    outRect.right = 0
                    outRect.left = 0
                    outRect.top = 0
                    outRect.bottom = 0
                }
            }
        }
    }

    /**
     * Retrieve any offsets for the given item. Each field of [outRect] specifies
     * the number of pixels that the item view should be inset by, similar to padding or margin.
     *
     * @param outRect Rect to receive the output.
     * @param view    The child view to decorate
     * @param parent  RecyclerView this ItemDecoration is decorating
     * @param state   The current state of RecyclerView.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

        val holder = parent.getChildViewHolder(view)
        val position = holder.adapterPosition

        val itemCount = state.itemCount

        val layoutManager = parent.layoutManager!!
        val itemViewType = layoutManager.getItemViewType(view)

        applyOffsets(outRect, layoutManager, position, itemCount, itemViewType)
    }

    companion object {
        private const val DEFAULT_LAYOUT_MODE = -1
        private const val LAYOUT_MODE_HORIZONTAL_LINEAR = 0
        private const val LAYOUT_MODE_VERTICAL_LINEAR = 1
        private const val LAYOUT_MODE_GRID = 2
    }
}
