/*
 * Serves image requests whose data is already a Bitmap. The factory casts the request data to
 * Bitmap and creates a fetcher holding it with the request Options. fetch() wraps the bitmap in a
 * BitmapDrawable built with the Resources from options.g() and returns it as a DrawableResult
 * tagged DataSource.MEMORY.
 */
package app.image.fetch;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.image3.DataSource;

import coil.ImageLoader;
import coil.request.Options;

import kotlin.coroutines.Continuation;

/**
 * Wraps a bitmap in a drawable result.
 */
public final class BitmapFetcher implements Fetcher {

    private final Bitmap bitmap;
    private final Options options;

    /**
     * @param bitmap the bitmap
     * @param options the options
     */
    public BitmapFetcher(@NonNull Bitmap bitmap, @NonNull Options options) {
        this.bitmap = bitmap;
        this.options = options;
    }

    @Nullable
    @Override
    public Object fetch(@NonNull Continuation continuation) {
        return new DrawableResult(//
                new BitmapDrawable(//
                        options.g().getResources(),//
                        bitmap//
                ),//
                false,//
                DataSource.MEMORY//
        );
    }

    /**
     * Factory for creating {@link BitmapFetcher} instances.
     */
    public static final class BitmapFetcherFactory implements Fetcher.Factory {
        @Nullable
        @Override
        public Fetcher create(@NonNull Object data, @NonNull Options options,
                @NonNull ImageLoader imageLoader) {
            // The cast is unchecked at this point, so data of another type throws
            // ClassCastException. The ImageLoader is passed along but createFetcher does not use
            // it.
            return createFetcher((Bitmap) data, options, imageLoader);
        }

        @Nullable
        public Fetcher createFetcher(@NonNull Bitmap data, @NonNull Options options,
                @NonNull ImageLoader imageLoader) {
            return new BitmapFetcher(data, options);
        }
    }
}
