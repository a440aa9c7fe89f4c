/*
 * An OkHttp interceptor holding a device type string; for each call it builds a URL copy with the
 * already-encoded segments devicetype and that value appended, e.g. "tv" gives .../devicetype/tv.
 */
package app.auth

import okhttp3.Interceptor
import okhttp3.Response

class DeviceTypeInterceptor(
    private val deviceType: String
) : Interceptor {
    companion object {
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val builder = original.newBuilder()

        builder.url(
            original.url.newBuilder()
                .addEncodedPathSegment("devicetype")
                .addEncodedPathSegment(deviceType)
                .build()
        )

        // The rebuilt request is not used; the original request proceeds.
        return chain.proceed(chain.request())
    }
}
