/*
 * Coil transformation that crops a bitmap to fill the target size while keeping its right edge.
 */
package crop

import android.graphics.Bitmap
import coil.size.Size
import coil.transform.Transformation
import transform.cropToFill

/** Coil transformation that fills the requested size and keeps the image's right edge. */
class RightCropTransformation : Transformation {
    /**
     * Distinct from the left crop's key, so cached results of the two crops are never mixed.
     */
    override val cacheKey: String = "crop.RightCropTransformation"

    /**
     * Passes 1f to cropToFill, where the left-edge variant passes 0f.
     */
    override suspend fun transform(input: Bitmap, size: Size): Bitmap = input.cropToFill(size, 1f)
}
