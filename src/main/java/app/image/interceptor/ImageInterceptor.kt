/*
 * Suspending hook that takes a Coil request plus a size and returns a request.
 */
package app.image.interceptor

import coil.request.ImageRequest
import size.ImageSize

interface ImageInterceptor {

    interface Chain {
        val request: ImageRequest

        val size: ImageSize
    }

    suspend fun intercept(chain: Chain): ImageRequest
}
