/*
 * Sizes each RecyclerView item to a fraction of the list's padded size along the scroll axis, so
 * part of the next item stays in view. Every path that creates child layout params takes the base
 * class result and passes it through applyPeekSize. That helper overwrites only the width
 * (horizontal) or the height (vertical), using sizeFraction.
 */
package com.melvonex.app.core.utils

import androidx.annotation.Keep
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

@Keep
class PeekingLinearLayoutManager : LinearLayoutManager {
    /**
     * Fraction of the available size given to each item
     */
    private var sizeFraction = 0.8f

    protected constructor() : super(null)


    /**
     * Padding is subtracted before scaling, e.g. width 1080 with 24px padding on each side gives
     * 1032.
     */
    private fun availableWidth() = width - paddingStart - paddingEnd
    private fun availableHeight() = height - paddingTop - paddingBottom


    private fun applyPeekSize(layoutParams: RecyclerView.LayoutParams): RecyclerView.LayoutParams {
        when (orientation) {
            // toInt truncates, so 1032 * 0.8 = 825.6 becomes 825; the cross-axis size stays as the
            // base params set it.
            HORIZONTAL -> layoutParams.width = (availableWidth() * sizeFraction).toInt()
            VERTICAL -> layoutParams.height = (availableHeight() * sizeFraction).toInt()
        }
        return layoutParams
    }


    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        val lp = super.generateDefaultLayoutParams()
        return applyPeekSize(lp)
    }

    override fun generateLayoutParams(c: Context, attrs: AttributeSet): RecyclerView.LayoutParams {
        val lp = super.generateLayoutParams(c, attrs)
        return applyPeekSize(lp)
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams?): RecyclerView.LayoutParams {
        val layoutParams = super.generateLayoutParams(lp)
        return applyPeekSize(layoutParams)
    }
}
