/*
 * Returns a Drawable as an image result, swapping it for a BitmapDrawable when k_2.v(drawable) is
 * true. In that case DrawableUtils.INSTANCE.a draws the drawable into a Bitmap using four values
 * read from the request Options. The bitmap is then wrapped with the Resources from options.g().
 * The conversion flag is also passed to DrawableResult, and the data source is always MEMORY.
 */
package app.image.fetch;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.image3.DataSource;

import coil.ImageLoader;
import coil.request.Options;
import coil.util.k_2;
import coil.util.DrawableUtils;

import kotlin.coroutines.Continuation;

/**
 * Returns a drawable, converting it to a bitmap drawable where needed.
 */
public final class DrawableFetcher implements Fetcher {

    private final Drawable drawable;
    private final Options options;

    /**
     * @param drawable the drawable
     * @param options the options
     */
    public DrawableFetcher(@NonNull Drawable drawable, @NonNull Options options) {
        this.drawable = drawable;
        this.options = options;
    }

    @Nullable
    @Override
    public Object fetch(@NonNull Continuation continuation) {
        // Decided once and reused both to pick the branch and as DrawableResult's second argument,
        // so the two cannot disagree.
        final boolean convertToBitmap = k_2.v(drawable);
        final Drawable result;
        if (convertToBitmap) {
            // The four values passed are options.f(), options.o(), options.n() and options.c(), in
            // that order.
            final Bitmap bitmap = DrawableUtils.INSTANCE //
                    .a(drawable,//
                            options.f(),//
                            options.o(),//
                            options.n(),//
                            options.c());
            result = new BitmapDrawable(//
                    options.g().getResources(),//
                    bitmap//
            );
        } else {
            // Otherwise the caller's drawable object itself is returned, not a new one.
            result = drawable;
        }
        return new DrawableResult(//
                result,//
                convertToBitmap,//
                DataSource.MEMORY//
        );
    }

    /**
     * Factory for creating {@link DrawableFetcher} instances.
     */
    public static final class DrawableFetcherFactory implements Fetcher.Factory {
        @Nullable
        @Override
        public Fetcher create(@NonNull Object data, @NonNull Options options,
                @NonNull ImageLoader imageLoader) {
            // Casts the data without a check, so anything other than a Drawable throws
            // ClassCastException. The ImageLoader is not used by createFetcher.
            return createFetcher((Drawable) data, options, imageLoader);
        }

        @Nullable
        public Fetcher createFetcher(@NonNull Drawable data, @NonNull Options options,
                @NonNull ImageLoader imageLoader) {
            return new DrawableFetcher(data, options);
        }
    }
}
