/*
 * Opens an asset named by a Uri's path and returns it as an image source. The factory returns a
 * fetcher only when k_2.r(uri) is true and null otherwise. fetch() drops the Uri's first path
 * segment and joins the rest with "/" to form the asset name. It opens that name through
 * getAssets() on options.g() and returns a SourceResult keyed by a StringKey of the name, with a
 * value from k_2.k for the name and DataSource.DISK. Failures propagate unchanged.
 */
package app.image.fetch;

import app.image3.DataSource;
import app.image3.FileSourceFactory;
import app.image3.StringKey;

import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import coil.ImageLoader;
import coil.request.Options;
import coil.util.k_2;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

import okio.Okio;

/**
 * Fetches files bundled in this app's assets.
 */
public final class UriFetcher implements Fetcher {

    private final Uri uri;
    private final Options options;

    /**
     * @param uri the Uri
     * @param options the options
     */
    public UriFetcher(Uri uri, @NonNull Options options) {
        this.uri = uri;
        this.options = options;
    }

    @Nullable
    @Override
    public Object fetch(@NonNull Continuation continuation) {
        try {
            // For segments [root, images, logo.png], drop(…, 1) gives [images, logo.png], which is
            // joined as "images/logo.png".
            final String assetName = CollectionsKt.joinToString$default(CollectionsKt.drop(uri.getPathSegments(), 1), "/", null, null, 0,
                    null, null, 62, null);
            // This method does not close the asset stream; it is wrapped by Okio.source and
            // Okio.buffer and handed on inside the SourceResult.
            return new SourceResult(FileSourceFactory.fromSourceWithMetadata(//
                    Okio.buffer(//
                            Okio.source(//
                                    options.g().getAssets().open(assetName)//
                            )//
                    ),//
                    options.g(),//
                    new StringKey(assetName)//
            ),//
                    k_2.k(//
                            MimeTypeMap.getSingleton(),//
                            assetName//
                    ),//
                    DataSource.DISK//
            );
        } catch (Throwable thrown) {
            // If open() throws, for example an IOException for a missing asset, the original
            // exception reaches the caller unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it, as the Kotlin callers expect.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Factory for creating {@link UriFetcher} instances.
     */
    public static final class UriFetcherFactory implements Fetcher.Factory {
        @Nullable
        @Override
        public Fetcher create(@NonNull Object data, @NonNull Options options,
                @NonNull ImageLoader imageLoader) {
            return createIfAsset((Uri) data, options, imageLoader);
        }

        @Nullable
        public Fetcher createIfAsset(@NonNull Uri data, @NonNull Options options,
                @NonNull ImageLoader imageLoader) {
            // Returns null instead of a fetcher when k_2.r(data) is false, so only Uris that pass
            // that check ever reach fetch().
            if (!k_2.r(data)) {
                return null;
            }
            return new UriFetcher(data, options);
        }
    }
}
