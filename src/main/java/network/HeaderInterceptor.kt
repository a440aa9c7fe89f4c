/*
 * Copies the stored analytics session's cookies into the request headers, then proceeds.
 * Afterwards it stores every response header whose name contains "cookie" back into the session
 * and saves it. A null session skips both steps, and failures while storing are logged, not
 * thrown.
 */
package network

import app.cookie.AnalyticsSession
import java.io.IOException
import logging.Logger
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()
        val requestBuilder = request.newBuilder()
        val session = AnalyticsSession.getInstance()
        session?.run {
            if (cookies.isNotEmpty()) {
                cookies.forEach { (key, value) ->
                    Logger.d("Adding [%s,%s] to request", key, value)
                    requestBuilder.header(key, value)
                }
            }
        }

        // Errors from proceed reach the caller; only the cookie-saving block below is guarded.
        val response = chain.proceed(requestBuilder.build())

        try {
            val headers = response.headers
            for (i in 0 until headers.size) {
                // Only headers whose name contains "cookie" are stored.
                if (headers.name(i).contains("cookie", ignoreCase = true)) {
                    session?.setCookie(headers.name(i), headers.value(i))
                }
            }
            session?.save()
        } catch (e: Exception) {
            Logger.w(e, "while saving header cookies")
        }

        return response
    }

}
