/*
 * Supplies the network stack and analytics trackers to the app component, most of them as
 * singletons. Requests flow through an OkHttpClient built from the Segmentino and logging
 * interceptors. Retrofit wraps that client with a Gson converter, and the API and notification
 * trackers share that one Retrofit. The other two trackers need no inputs. FirebaseAnalytics comes
 * from the Application bound in the component builder.
 */
package app.di2

import android.content.Context
import com.melvonex.android.analysis.trackers.AnalysisApiTracker
import com.melvonex.android.analysis.trackers.DefaultAnalyticsTracker
import com.melvonex.android.analysis.trackers.FallbackAnalyticsTracker
import com.melvonex.android.analysis.trackers.NotificationTracker
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import dagger.hilt.migration.DisableInstallInCheck
import android.app.Application
import com.melvonex.app.config.AppSettings
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import segmentino.SegmentinoInterceptor

@Module
@DisableInstallInCheck
class AppModule {


    @Singleton
    @Provides
    fun provideOkHttpClient(
        httpLoggingInterceptor: HttpLoggingInterceptor,
        segmentinoInterceptor: SegmentinoInterceptor
    ): OkHttpClient {
        val client = OkHttpClient.Builder()
        // Application interceptors run in the order added, so the Segmentino interceptor sees each
        // request before the logging one and each response after it.
        client.interceptors().addAll(
            listOf(
                segmentinoInterceptor,
                httpLoggingInterceptor
            )
        )
        return client.build()
    }


    @Singleton
    @Provides
    fun provideRetrofit(gson: Gson, okHttpClient: OkHttpClient): Retrofit {
        // All Retrofit services built from this share the OkHttpClient interceptors and the
        // Segmentino base URL (the debug endpoint when one is set), which must keep its trailing
        // slash for relative paths.
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient)
            .baseUrl(AppSettings.debugEndpoint.ifEmpty { "https://api.segmentino.com/" })
            .build()
    }


    /**
     * Shares the single Retrofit, and so the base URL and interceptors, with NotificationTracker.
     */
    @Singleton
    @Provides
    fun providesRemoteTracker(retrofit: Retrofit)
            = AnalysisApiTracker(retrofit)


    /**
     * Uses the same Retrofit instance as AnalysisApiTracker.
     */
    @Singleton
    @Provides
    fun provideApiTracker(retrofit: Retrofit)
            = NotificationTracker(retrofit)


    /**
     * Needs no dependencies, so one instance is created for the whole graph.
     */
    @Singleton
    @Provides
    fun provideStorageTracker() = DefaultAnalyticsTracker()

    @Singleton
    @Provides
    fun provideConsoleTracker() = FallbackAnalyticsTracker()


    @Singleton
    @Provides
    fun provideLoggingInterceptor(): HttpLoggingInterceptor {
        val interceptor = HttpLoggingInterceptor()
        // With level NONE the interceptor stays in the chain but writes no log output.
        interceptor.level =
            HttpLoggingInterceptor.Level.NONE
        return interceptor
    }


    /**
     * Scoped so the OkHttpClient and any other consumer share one interceptor instance.
     */
    @Singleton
    @Provides
    fun provideSegmentinoInterceptor() = SegmentinoInterceptor()

    /**
     * Unscoped, so each injection point, including provideRetrofit, gets a new Gson.
     */
    @Provides
    fun provideGson() = Gson()


    /**
     * Takes the Application that the component binds.
     */
    @Singleton
    @Provides
    fun provideFirebaseAnalytics(context: Application): FirebaseAnalytics = FirebaseAnalytics.getInstance(context)


}
