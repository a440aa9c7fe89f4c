/*
 * Glide transformation that copies the bitmap into a mutable ARGB_8888 one and paints a
 * transparent-to-black vertical gradient over its bottom rows. percent goes into the disk cache
 * key, equals and hashCode, so Glide treats shadows of different depth as different
 * transformations and equal depths as the same one.
 */
package transformations

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/** Darkens the bottom [percent] of the image with a gradient from clear to black. */
class BottomShadowTransformation(private val percent: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val result = toTransform.copy(Bitmap.Config.ARGB_8888, true)
        // The integer product is divided as a float, so fractional rows are kept. With percent 25
        // on a 400 px high image, the gradient runs from y = 400 * 75 / 100 = 300 down to 400.
        val top = result.height * (100 - percent) / 100f
        val paint = Paint().apply {
            shader = LinearGradient(0f, top, 0f, result.height.toFloat(), Color.TRANSPARENT, Color.BLACK, Shader.TileMode.CLAMP)
        }
        Canvas(result).drawRect(0f, top, result.width.toFloat(), result.height.toFloat(), paint)
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("transformations.BottomShadowTransformation.$percent".toByteArray())
    }

    override fun equals(other: Any?) = other is BottomShadowTransformation && other.percent == percent

    override fun hashCode() = javaClass.name.hashCode() + percent
}
