/*
 * Coil transformation that draws the image onto a new ARGB_8888 bitmap through a SRC_ATOP colour
 * filter. The colour takes the place of each pixel's colour while the pixel's alpha is kept, and
 * the input bitmap is not drawn on. The colour is part of cacheKey, so each colour is cached
 * separately.
 */
package transform

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import coil.size.Size
import coil.transform.Transformation

/** Coil transformation that paints every opaque pixel of the image in one color (SRC_ATOP tint). */
class ColorTransformation(private val color: Int) : Transformation {
    override val cacheKey: String = "transform.ColorTransformation-$color"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val output = Bitmap.createBitmap(input.width, input.height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        }
        Canvas(output).drawBitmap(input, 0f, 0f, paint)
        return output
    }
}
