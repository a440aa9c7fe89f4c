/*
 * Turns an in-memory ByteBuffer into an image source. fetch() copies the buffer's remaining bytes
 * into an okio Buffer and rewinds the ByteBuffer. It then hands the copy, with options.g(), to
 * FileSourceFactory.fromSource and returns a SourceResult tagged DataSource.MEMORY with null as
 * its second argument. The factory casts the request data to ByteBuffer and builds the fetcher.
 */
package app.image.fetch;

import app.image3.DataSource;
import app.image3.FileSourceFactory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import coil.ImageLoader;
import coil.request.Options;

import java.nio.ByteBuffer;

import kotlin.coroutines.Continuation;

import okio.Buffer;

/**
 * Copies a byte buffer into an image source.
 */
public final class ByteBufferFetcher implements Fetcher {

    private final ByteBuffer buffer;
    private final Options options;

    /**
     * @param buffer the buffer
     * @param options the options
     */
    public ByteBufferFetcher(@NonNull ByteBuffer buffer, @NonNull Options options) {
        this.buffer = buffer;
        this.options = options;
    }

    @Nullable
    @Override
    public Object fetch(@NonNull Continuation continuation) {
        try {
            Buffer source;
            try {
                source = new Buffer();
                // okio's Buffer.write(ByteBuffer) reads from the current position up to the limit,
                // leaving the position at the limit.
                source.write(buffer);
            } finally {
                // Runs in finally so the position is set back to 0 whether or not the copy throws.
                // Without it the ByteBuffer would stay read to its limit, and a later fetch of the
                // same buffer would copy nothing.
                buffer.position(0);
            }
            return new SourceResult(FileSourceFactory.fromSource(//
                    source,//
                    options.g()//
            ),//
                    null,//
                    DataSource.MEMORY//
            );
        } catch (Throwable thrown) {
            // Any failure, checked or unchecked, propagates as the original Throwable. sneakyThrow
            // never returns; the throw keyword only lets this branch end without a return value.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it, as the Kotlin callers expect.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this cast checks nothing and the Throwable passed in is thrown as is.
        throw (T) thrown;
    }

    /**
     * Factory for creating {@link ByteBufferFetcher} instances.
     */
    public static final class ByteBufferFetcherFactory implements Fetcher.Factory {
        @Nullable
        @Override
        public Fetcher create(@NonNull Object data, @NonNull Options options,
                @NonNull ImageLoader imageLoader) {
            // Casts the data without a check, so anything other than a ByteBuffer throws
            // ClassCastException.
            return createFetcher((ByteBuffer) data, options, imageLoader);
        }

        @Nullable
        public Fetcher createFetcher(@NonNull ByteBuffer data, @NonNull Options options,
                @NonNull ImageLoader imageLoader) {
            return new ByteBufferFetcher(data, options);
        }
    }
}
