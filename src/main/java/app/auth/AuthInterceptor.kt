/*
 * Adds a fixed set of JSON, cache and user-agent headers plus a Bearer access token to every
 * request passing through, then lets a subclass adjust the same builder in prepareRequest before
 * sending. Requests whose original header login equals "false" are returned without inspection.
 * For all others, a response carrying any www-authenticate header is logged, signs the user out
 * through AuthInteractor and then calls the subclass's onAuthFailure, while the response itself
 * still goes back to the caller unchanged.
 */
package app.auth

import logging.Logger
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

abstract class AuthInterceptor(private val authInteractor: AuthInteractor) : Interceptor {
    companion object {
    }

    /**
     * OkHttp's header() replaces any earlier value with the same name, so these override
     * caller-set headers; the interactor values are read on every request, so a renewed token
     * applies from the next call.
     */
    private fun Request.Builder.addAuthHeaders() {
        this
            .header("PlainJsonApi", "1")
            .header("User-AgentV2", authInteractor.userAgent)
            .header(
                "UserAgent",
                authInteractor.slashedUserAgent
            )
            .header("JsonType", "simple")
            .header("Content-Type", "application/json")
            .header(
                "cache-control",
                "no-cache"
            )
            .header(
                "Authorization",
                "Bearer ${authInteractor.accessToken}"
            ) // send access-token with all requests.
    }

    private fun Response.isUnauthorized(): Boolean {
        // Any www-authenticate header is treated as an authorization failure.
        return headers("www-authenticate").isNotEmpty()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val requestBuilder: Request.Builder = originalRequest.newBuilder()
        requestBuilder.addAuthHeaders()

        // Runs after the auth headers are in place, so a subclass can overwrite or remove them on
        // the shared builder.
        prepareRequest(requestBuilder, originalRequest)

        // Reads the original request, so a login header added only in prepareRequest does not skip
        // the check.
        if (originalRequest.header("login") == "false") {
            return chain.proceed(requestBuilder.build())
        }

        val response = chain.proceed(requestBuilder.build())

        if (response.isUnauthorized()) {
            val url = originalRequest.url.toString()
            val logger = Logger.tree
            logger.logFormatted(
                "!!!! missing auth headers for %s,",
                url
            )
            logger.log("!!! FORCING SIGNING OUT ... !!!")
            // Sign-out happens before onAuthFailure, and both run on the same thread as the
            // network call.
            authInteractor.signOut()
            onAuthFailure()
        }
        return response
    }

    abstract fun prepareRequest(requestBuilder: Request.Builder, originalRequest: Request)

    abstract fun onAuthFailure()
}
