/*
 * An ImageView that ties its height to its measured width through ratio; setting ratio triggers a
 * new measurement.
 */
package com.melvonex.oldandroidcore.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An ImageView that keeps a width:height [ratio]: once its width is measured, its height is set to
 * width / ratio. A ratio of 0 leaves the normal measurement untouched.
 */
class RationalImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var ratio: Float = 0f
        set(value) {
            field = value
            // Forces a new onMeasure so that the new ratio takes effect without waiting for
            // another layout change.
            requestLayout()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // A ratio of 0 or below keeps the size from super.
        if (ratio > 0f) {
            val width = measuredWidth
            // The height is truncated: a width of 320 with ratio 1.6 gives 200, and a width of 100
            // with ratio 3 gives 33.
            setMeasuredDimension(width, (width / ratio).toInt())
        }
    }
}
