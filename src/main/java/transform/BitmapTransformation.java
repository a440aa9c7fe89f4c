/*
 * Base for Glide bitmap transformations: transform checks the requested size, fetches the bitmap
 * pool, resolves the target size and hands the pixel work to transformBitmap in a subclass.
 */
package transform;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

public abstract class BitmapTransformation implements Transformation<Bitmap> {

    @Override
    public final Resource<Bitmap> transform(final Context context, final Resource<Bitmap> resource, final int outWidth, final int outHeight) {
        if (!com.bumptech.glide.util.Util.isValidDimensions(outWidth, outHeight)) {
            throw new IllegalArgumentException("Cannot apply transformation on width: " + outWidth + " or height: " + outHeight + " less than or equal to zero and not Target.SIZE_ORIGINAL");
        }

        BitmapPool pool = com.bumptech.glide.Glide.get(context).getBitmapPool();
        Bitmap toTransform = resource.get();
        // Integer.MIN_VALUE is Glide's Target.SIZE_ORIGINAL; it is replaced by the source bitmap's
        // own width or height.
        int targetWidth = outWidth == Integer.MIN_VALUE ? toTransform.getWidth() : outWidth;
        int targetHeight = outHeight == Integer.MIN_VALUE ? toTransform.getHeight() : outHeight;
        Bitmap transformed = this.transformBitmap(context.getApplicationContext(), pool, toTransform, targetWidth, targetHeight);
        // When the subclass returns the same bitmap the input resource is passed back unchanged; a
        // new bitmap is wrapped with the pool so it can go back there when released.
        return !toTransform.equals(transformed) ? BitmapResource.obtain(transformed, pool) : resource;
    }

    void copyDensity(final Bitmap source, final Bitmap destination) {
        destination.setDensity(source.getDensity());
    }

    protected abstract Bitmap transformBitmap(final Context context, final BitmapPool newPool, final Bitmap oldBitmap, final int outWidth, final int outHeight);


}
