/*
 * Copies each request with an Accept: application/json header, replacing any earlier Accept value,
 * before passing it on.
 */
package segmentino

import okhttp3.Interceptor
import okhttp3.Response

/** Marks the analysis trackers' requests as JSON calls for the analysis API. */
class SegmentinoInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Accept", "application/json").build())
}
