/*
 * Runs one RenderScript Gaussian blur and copies the result back into the same bitmap, which is
 * also returned. Every RenderScript object is freed even when a step throws.
 */
package blur

import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

/** Blurs a bitmap in place with RenderScript's intrinsic Gaussian blur; throws RSRuntimeException where RenderScript is unavailable. */
@Suppress("DEPRECATION")
object RenderScriptBlur {
    @JvmStatic
    fun blur(context: Context, bitmap: Bitmap, radius: Int): Bitmap {
        var rs: RenderScript? = null
        var input: Allocation? = null
        var output: Allocation? = null
        var script: ScriptIntrinsicBlur? = null
        try {
            rs = RenderScript.create(context)
            rs.messageHandler = RenderScript.RSMessageHandler()
            input = Allocation.createFromBitmap(rs, bitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT)
            output = Allocation.createTyped(rs, input.type)
            // U8_4 is the four-channel, 8-bit element that matches an ARGB_8888 bitmap.
            script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
            script.setInput(input)
            // ScriptIntrinsicBlur accepts radii above 0 and up to 25, and throws for others.
            script.setRadius(radius.toFloat())
            script.forEach(output)
            output.copyTo(bitmap)
        } finally {
            // The nullable locals let the finally block free only what exists when a step fails.
            rs?.destroy()
            input?.destroy()
            output?.destroy()
            script?.destroy()
        }
        return bitmap
    }
}
