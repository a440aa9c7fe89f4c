/*
 * Blurs on the CPU with two separable box-blur passes, first along rows and then down columns,
 * both through one helper that maps a line and a position to an array index.
 */
package blur

import android.graphics.Bitmap
import kotlin.math.max
import kotlin.math.min

/** CPU fallback blur: a horizontal then a vertical box blur of the given radius over every ARGB channel. */
object SoftwareBlur {
    @JvmStatic
    fun blur(sentBitmap: Bitmap, radius: Int, canReuseInBitmap: Boolean): Bitmap {
        // The input is changed in place only when the caller allows it and the bitmap is mutable.
        // Otherwise a mutable copy is blurred, using ARGB_8888 when the config is unknown.
        val bitmap = if (canReuseInBitmap && sentBitmap.isMutable) sentBitmap
        else sentBitmap.copy(sentBitmap.config ?: Bitmap.Config.ARGB_8888, true)
        // A radius below 1 returns the bitmap, which may be a copy, with its pixels untouched.
        if (radius < 1) return bitmap
        val w = bitmap.width
        val h = bitmap.height
        val pixels = IntArray(w * h)
        val pass = IntArray(w * h)
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        // The row pass writes into pass, and the column pass reads pass and writes back into
        // pixels, so the result ends up in pixels.
        boxBlur(pixels, pass, h, w, radius) { line, i -> line * w + i }
        boxBlur(pass, pixels, w, h, radius) { line, i -> i * w + line }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h)
        return bitmap
    }

    /** Averages each pixel of every line with its neighbours up to [radius] away along the line. */
    private inline fun boxBlur(src: IntArray, dst: IntArray, lines: Int, length: Int, radius: Int, index: (Int, Int) -> Int) {
        for (line in 0 until lines) {
            for (i in 0 until length) {
                var a = 0; var r = 0; var g = 0; var b = 0
                // The window is clipped at the edges and n counts only the pixels inside it. For
                // example, radius 2 at i = 0 averages k = 0..2, so n = 3.
                val from = max(0, i - radius)
                val to = min(length - 1, i + radius)
                for (k in from..to) {
                    val p = src[index(line, k)]
                    a += p ushr 24; r += (p shr 16) and 0xff; g += (p shr 8) and 0xff; b += p and 0xff
                }
                val n = to - from + 1
                // Integer division truncates each channel's average.
                dst[index(line, i)] = ((a / n) shl 24) or ((r / n) shl 16) or ((g / n) shl 8) or (b / n)
            }
        }
    }
}
