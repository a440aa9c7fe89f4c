/*
 * Glide transformation that blurs an image: it draws the source into a bitmap shrunk by the
 * sampling factor, blurs that with RenderScript, and falls back to a software blur when
 * RenderScript fails. Radius and sampling alone define equality, hash and the disk cache key.
 */
package transform;

import blur.RenderScriptBlur;
import blur.SoftwareBlur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.renderscript.RSRuntimeException;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.security.MessageDigest;

public class BlurTransformation extends BitmapTransformation {
    private final int radius;
    private final int sampling;

    public BlurTransformation() {
        // Defaults are radius 25 and sampling 1, meaning no downscaling.
        this(25, 1);
    }

    public BlurTransformation(final int radius) {
        this(radius, 1);
    }

    public BlurTransformation(final int radius, final int sampling) {
        this.radius = radius;
        this.sampling = sampling;
    }

    @Override
    public void updateDiskCacheKey(final MessageDigest messageDigest) {
        String data = "jp.wasabeef.glide.transformations.BlurTransformation.1" + radius + sampling;
        messageDigest.update(data.getBytes(Key.CHARSET));
    }

    @Override
    protected Bitmap transformBitmap(final Context context, final BitmapPool newPool, final Bitmap source, final int outWidth, final int outHeight) {
        int width = source.getWidth();
        int height = source.getHeight();
        // Sampling must be positive, as zero makes this division throw ArithmeticException;
        // example: 400×300 with sampling 4 yields a 100×75 bitmap.
        int scaledWidth = width / sampling;
        int scaledHeight = height / sampling;

        Bitmap bitmap = newPool.get(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        copyDensity(source, bitmap);

        Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas by 1/sampling lets the full source fit the smaller bitmap; the filter
        // flag smooths the downscale.
        canvas.scale(1 / (float) sampling, 1 / (float) sampling);

        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(source, 0, 0, paint);

        Bitmap result;
        try {
            result = RenderScriptBlur.blur(context, bitmap, radius);
        } catch (RSRuntimeException e) {
            result = SoftwareBlur.blur(bitmap, radius, true);
        }

        return result;
    }

    @Override
    public boolean equals(final Object o) {
        return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius && ((BlurTransformation) o).sampling == sampling;
    }

    @Override
    public int hashCode() {
        // Example: radius 25 and sampling 1 give 737513610 + 25000 + 10 = 737538620.
        return 737513610 + radius * 1000 + sampling * 10;
    }

    @Override
    public String toString() {
        return "BlurTransformation(" + "radius=" + radius + ", sampling=" + sampling + ")";
    }
}
