package app.imageloader

import coil.decode.DataSource
import coil.drawable.CrossfadeDrawable
import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult

/**
 * An [Interceptor2] that combines the target's drawable with the result into a new drawable
 * and hands it to the target.
 *
 * @param durationMillis duration in milliseconds, must be positive.
 * @param crossfade flag passed on to the created drawable.
 */
class CacheInterceptor(
    private val target: Target2,
    private val result: ImageResult,
    val durationMillis: Int,
    val crossfade: Boolean,
) : Interceptor2 {
    /**
     * The same check runs in the factory, so a bad duration fails when either one is built.
     */
    init {
        require(durationMillis > 0) { "durationMillis must be > 0." }
    }

    override fun execute() {
        // The target's current drawable is read here, before the target is given the combined
        // drawable.
        val drawable = CrossfadeDrawable(
            target.drawable,
            result.a(),
            result.b().J(),
            durationMillis,
            // Only a success result with a cached placeholder skips this flag.
            result !is SuccessResult || !result.d(),
            crossfade,
        )
        // Success results go to target.a and error results to target.c; any other ImageResult
        // subtype is ignored.
        when (result) {
            is SuccessResult -> target.a(drawable)
            is ErrorResult -> target.c(drawable)
        }
    }

    /**
     * [Interceptor2.Factory2] for [CacheInterceptor].
     *
     * @param durationMillis duration in milliseconds, must be positive.
     * @param crossfade flag passed on to each created [CacheInterceptor].
     */
    class CacheInterceptorFactory
        /**
         * JvmOverloads gives Java callers constructors for zero, one or both arguments, defaulting
         * to 100 ms and false.
         */
        @JvmOverloads
        constructor(
            private val durationMillis: Int = 100,
            private val crossfade: Boolean = false,
        ) : Interceptor2.Factory2 {

            // A zero or negative duration throws IllegalArgumentException when the factory is
            // built, not on the first image.
            init {
                require(durationMillis > 0) { "durationMillis must be > 0." }
            }

            override fun create(target: Target2, result: ImageResult): Interceptor2 {
                // Fall back to the default implementation for anything but a success result.
                if (result !is SuccessResult) {
                    // Error results always go to the default factory, so CacheInterceptor never
                    // receives an ErrorResult from this factory.
                    return defaultFactory.create(target, result)
                }

                // Also fall back when the result came from the memory cache.
                if (result.c() == DataSource.MEMORY_CACHE) {
                    // Results from the memory cache skip the combined drawable and go to the
                    // default factory.
                    return defaultFactory.create(target, result)
                }

                // Else, return a CacheInterceptor.
                return CacheInterceptor(
                    target = target,
                    result = result,
                    durationMillis = durationMillis,
                    crossfade = crossfade,
                )
            }

            // Two factories are equal exactly when duration and crossfade match, so equal settings
            // compare equal.
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                return other is CacheInterceptorFactory &&
                    durationMillis == other.durationMillis &&
                    crossfade == other.crossfade
            }

            // Hashes the same two fields equals compares; with 100 ms the result is 31 * 100 +
            // crossfade.hashCode().
            override fun hashCode(): Int {
                var result = durationMillis
                result = 31 * result + crossfade.hashCode()
                return result
            }
        }
}
