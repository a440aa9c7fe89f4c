/*
 * Coil centre-crop: transform hands the bitmap to cropToFill with a bias of 0.5, and the fixed
 * cacheKey makes every instance count as the same transformation.
 */
package transform

import android.graphics.Bitmap
import coil.size.Size
import coil.size.pxOrElse
import coil.transform.Transformation
import kotlin.math.roundToInt

/** Coil transformation that scales the image to fill the requested size and keeps its middle. */
class CenterCropTransformation : Transformation {
    override val cacheKey: String = "transform.CenterCropTransformation"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap = input.cropToFill(size, 0.5f)
}

/**
 * Scales the bitmap to cover size (an undefined side keeps the source side) and cuts out the
 * window at horizontalBias: 0 keeps the left edge, 0.5 the middle, 1 the right edge.
 */
internal fun Bitmap.cropToFill(size: Size, horizontalBias: Float): Bitmap {
    val targetWidth = size.width.pxOrElse { width }
    val targetHeight = size.height.pxOrElse { height }
    // The larger ratio is used so the scaled image covers both target sides. A 1000x500 source
    // into 200x200 gives max(0.2, 0.4) = 0.4, a 500x500 window, left (1000 - 500) * 0.5 = 250, top
    // 0, which is then scaled to 200x200.
    val scale = maxOf(targetWidth.toFloat() / width, targetHeight.toFloat() / height)
    // coerceIn keeps the window inside the source and at least 1 px wide after rounding.
    val cropWidth = (targetWidth / scale).roundToInt().coerceIn(1, width)
    val cropHeight = (targetHeight / scale).roundToInt().coerceIn(1, height)
    val left = ((width - cropWidth) * horizontalBias).roundToInt()
    val top = (height - cropHeight) / 2
    val cropped = Bitmap.createBitmap(this, left, top, cropWidth, cropHeight)
    return Bitmap.createScaledBitmap(cropped, targetWidth, targetHeight, true)
}
