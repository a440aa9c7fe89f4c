package app.ui.decor

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

// Custom MetricAffectingSpan to apply a different typeface at the span level
class CustomTypefaceSpan(private val typeface: Typeface) : MetricAffectingSpan() {
    /**
     * Applied at draw time so the glyphs are rendered in the span's typeface.
     */
    override fun updateDrawState(paint: TextPaint) {
        paint.typeface = typeface
    }
    /**
     * Also applied at measure time, so the layout width matches the typeface used for drawing.
     */
    override fun updateMeasureState(paint: TextPaint) {
        paint.typeface = typeface
    }
}
