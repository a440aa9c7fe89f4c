/*
 * OkHttp interceptor that forwards each request unchanged and returns the downstream response; it
 * can be created only through its Builder, whose context and setEnabled value do not affect
 * intercept.
 */
package app.net.interceptor

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

class ChainInterceptor private constructor(
    builder: Builder
) : Interceptor {

    override fun intercept(
        chain: Interceptor.Chain
    ): Response {

        return chain.proceed(
            chain.request()
        )

    }

    class Builder(
        private val context: Context
    ) {

        fun setEnabled(
            enabled: Boolean
        ): Builder = apply { }

        fun build(): ChainInterceptor {
            return ChainInterceptor(this)
        }

    }

}
