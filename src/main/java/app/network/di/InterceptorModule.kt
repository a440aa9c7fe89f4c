/*
 * Adds three OkHttp interceptors to an unqualified multibound Set<Interceptor> in the singleton
 * component. NetworkModule's client installs that set as application interceptors. The logging
 * interceptor sends OkHttp's output to Timber.
 */
package app.network.di

import android.content.Context
import app.auth.DeviceTypeInterceptor
import app.di4.AppContextQualifier
import app.net.interceptor.ChainInterceptor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber

@Module
@InstallIn(SingletonComponent::class)
object InterceptorModule {

    /**
     * This provider is not scoped, so Dagger builds a new instance each time the set is assembled;
     * the device type interceptor below is reused.
     */
    @Provides
    @IntoSet
    fun provideContextInterceptor(
        @ApplicationContext context: Context
    ): Interceptor = ChainInterceptor.Builder(context = context)
        .setEnabled(true)
        .build()

    @Singleton
    @Provides
    @IntoSet
    fun provideDeviceTypeInterceptor(
        @AppContextQualifier deviceType: String
    ): Interceptor = DeviceTypeInterceptor(deviceType = deviceType)

    @Provides
    @IntoSet
    fun provideHttpLoggingInterceptor(): Interceptor {
        val logging = HttpLoggingInterceptor(logger = HttpLogger())
        // BASIC logs only the request and response lines, with status, timing and body size, never
        // headers or bodies.
        val level = HttpLoggingInterceptor.Level.BASIC
        logging.level = level
        return logging
    }

    /**
     * Sends each OkHttp log line to Timber at debug level under the tag OkHttp, so output follows
     * whichever Timber trees are planted.
     */
    class HttpLogger : HttpLoggingInterceptor.Logger {
        override fun log(message: String) {
            Timber.tag("OkHttp").d(message)
        }
    }
}
