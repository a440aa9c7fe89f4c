package app.image

import app.size.ImageSize
import android.graphics.Bitmap

interface ImageTransformation {
    /**
     * A string identifying this transformation.
     */
    val cacheKey: String

    /**
     * Implementations receive the decoded bitmap and the requested size, and return the bitmap to
     * use in its place.
     */
    suspend fun transform(input: Bitmap, size: ImageSize): Bitmap
}
