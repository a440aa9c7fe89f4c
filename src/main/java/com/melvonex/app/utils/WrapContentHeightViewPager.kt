/*
 * Sizes a ViewPager to its tallest child: after a normal measure it measures every child again
 * with the incoming specs, then measures itself once more with an exact height equal to the
 * largest child height.
 */
package com.melvonex.app.utils

import androidx.annotation.Keep
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

@Keep
class WrapContentHeightViewPager(context: Context, attrs: AttributeSet) :
    ViewPager(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // With no children the height stays 0, so an empty pager measures to exactly zero height.
        var height = 0
        val lastPosition = childCount - 1
        if (lastPosition >= 0) {
            // find the tallest view in the pager
            for (i in 0..lastPosition) {
                val child = getChildAt(i)
                child.measure(widthMeasureSpec, heightMeasureSpec)
                val h = child.measuredHeight
                if (h > height) height = h
            }
        }
        super.onMeasure(
            widthMeasureSpec,
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
    }

}
