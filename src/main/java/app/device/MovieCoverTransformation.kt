/*
 * A Glide bitmap transformation that keeps the top-left part of each bitmap, with width and height
 * divided by configurable divisors. Both divisors feed into equality, hash and disk-cache key, so
 * each divisor pair is cached separately.
 */
package app.device

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

class MovieCoverTransformation
/**
 * @param widthDivisor  indicates how many times the image's width should be divided.
 * @param heightDivisor indicates how many times the image's height should be divided.
 */
(private val widthDivisor: Int = 2, private val heightDivisor: Int = 1) : BitmapTransformation() {
    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        // Integer division: a 1000x600 bitmap with the defaults 2 and 1 becomes its left 500x600,
        // and a divisor of zero throws ArithmeticException.
        return Bitmap.createBitmap(
            toTransform, 0, 0,
            toTransform.width / widthDivisor,
            toTransform.height / heightDivisor
        )
    }

    override fun equals(other: Any?): Boolean {
        return other is MovieCoverTransformation &&
            other.widthDivisor == widthDivisor &&
            other.heightDivisor == heightDivisor
    }

    override fun hashCode(): Int {
        // Combines the ID hash with both divisors, so instances that are equal under equals get
        // equal hashes.
        return 31 * (31 * ID.hashCode() + widthDivisor) + heightDivisor
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
        // The divisor pair, such as "2,1", follows the ID bytes, so disk-cache keys differ per
        // pair.
        messageDigest.update("$widthDivisor,$heightDivisor".toByteArray(charset("UTF-8")))
    }

    companion object {
        private const val ID = "com.bumptech.glide.transformations.MovieCoverBitmapTransformation"
        private val ID_BYTES = ID.toByteArray(charset("UTF-8"))
    }
}
