package app.imageloader

import coil.request.ImageResult

/**
 * Applies an [ImageResult] to a [Target2].
 */
interface Interceptor2 {

    /**
     * Start the [Interceptor2].
     */
    fun execute()

    /**
     * Factory that creates an [Interceptor2] for a [Target2] and an [ImageResult].
     */
    fun interface Factory2 {

        /**
         * Create an [Interceptor2] for the [target] and [result].
         */
        fun create(target: Target2, result: ImageResult): Interceptor2

        // defaultFactory is used by CacheInterceptorFactory for every result it does not handle
        // itself.
        companion object {
            @JvmField
            val defaultFactory: Factory2 = RequestDispatcher.Factory2()
        }
    }
}
