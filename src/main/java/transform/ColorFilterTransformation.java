/*
 * Glide transformation that tints every visible pixel of an image with one color, keeping the
 * source size and alpha; the color alone defines equality, hash and the disk cache key.
 */
package transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.security.MessageDigest;

public class ColorFilterTransformation extends BitmapTransformation {

    private final int color;

    public ColorFilterTransformation(final int color) {
        this.color = color;
    }

    @Override
    public void updateDiskCacheKey(final MessageDigest messageDigest) {
        String data = "jp.wasabeef.glide.transformations.ColorFilterTransformation.1" + color;
        messageDigest.update(data.getBytes(Key.CHARSET));
    }

    @Override
    protected Bitmap transformBitmap(Context context, BitmapPool newPool, final Bitmap source, final int outWidth, final int outHeight) {
        // The pool bitmap keeps the source's size and config, using ARGB_8888 when the source
        // reports no config.
        Bitmap result = newPool.get(source.getWidth(), source.getHeight(), source.getConfig() != null ? source.getConfig() : Bitmap.Config.ARGB_8888);
        copyDensity(source, result);

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // SRC_ATOP paints the color only where the source has pixels, so transparent areas stay
        // transparent.
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
        canvas.drawBitmap(source, 0.0f, 0.0f, paint);
        return result;
    }

    @Override
    public boolean equals(final Object o) {
        return o instanceof ColorFilterTransformation && ((ColorFilterTransformation) o).color == color;
    }

    @Override
    public int hashCode() {
        // color * 10 can overflow and wrap, as for opaque colors with the top alpha bit set;
        // example: color 2 gives 705373732.
        return 705373712 + color * 10;
    }

    @Override
    public String toString() {
        return "ColorFilterTransformation(color=" + color + ")";
    }
}
