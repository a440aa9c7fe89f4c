/*
 * An interceptor reads the chain's inflation request and returns a result, and proceed yields a
 * result for a request.
 */
package io.github.inflationx.viewpump

interface Interceptor {
    fun intercept(chain: Chain): InflateResult

    interface Chain {
        fun request(): InflateRequest
        fun proceed(request: InflateRequest): InflateResult
    }
}
