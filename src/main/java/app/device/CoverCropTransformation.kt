/*
 * A Glide bitmap transformation that crops every bitmap to a region anchored at its top-left
 * corner and ignores the requested output size. Equality, hash and disk-cache key depend only on
 * the class, so Glide treats every instance as the same transformation.
 */
package app.device

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

// Keeps the top half of the image.
class CoverCropTransformation() : BitmapTransformation() {

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int,
    ): Bitmap {
        // Integer division truncates the height, so a 101-pixel-tall bitmap keeps rows 0 to 49;
        // the pool, outWidth and outHeight are unused.
        return Bitmap.createBitmap(
            /* source = */ toTransform,
            /* x = */ 0,
            /* y = */ 0,
            /* width = */ toTransform.width,
            /* height = */ toTransform.height / 2,
        )
    }

    /**
     * Equality by type alone means any two instances count as one transformation for Glide's
     * caches.
     */
    override fun equals(other: Any?): Boolean {
        return other is CoverCropTransformation
    }

    override fun hashCode(): Int {
        return ID.hashCode()
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
    }

    companion object {
        private const val ID = "com.bumptech.glide.transformations.MovieCoverBitmapTransformation"
        private val ID_BYTES = ID.toByteArray(charset("UTF-8"))
    }
}
