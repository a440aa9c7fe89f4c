package app.di6

import android.content.Context
import android.net.ConnectivityManager
import app.setup.BaseUrlProviderImpl
import app.di3.RuntimeQualifier
import app.auth.AuthInteractor
import app.logging.LogRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import com.melvonex.app.features.tracking.TrackingInfoDeserializer
import com.melvonex.app.features.tracking.WebEngageTrackingInfoDeserializer
import com.melvonex.app.features.tracking.entities.TrackingInfo
import com.melvonex.app.features.tracking.entities.WebEngageTrackingInfo
import com.melvonex.app.features.vitrine.VitrineSectionDataDeserializer
import com.melvonex.app.features.vitrine.models.VitrineSectionData
import com.melvonex.app.models.entities.LinkCheckResponse
import com.melvonex.app.models.rest.deserializers.CookieDeserializer
import com.melvonex.app.models.rest.deserializers.LinkCheckDeserializer
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.talbevio.network.features.logging.LogService
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.Multibinds
import dagger.multibindings.IntoSet
import debug.DebugEligibility
import io.reactivex.schedulers.Schedulers
import javax.inject.Named
import javax.inject.Singleton
import app.simulation.DelayInterceptor
import app.simulation.RandomFailureInterceptor
import network.AuthRequestInterceptor
import network.HeaderInterceptor
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import app.serialization.BaseUrlProvider
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import app.logging.LogRepositoryImpl
import app.converter.LegacyResponseConverterFactory
import app.debugpanel.DebugClient
import app.cookie.AnalyticsSession
import timber.log.Timber

/**
 * Dagger module for providing network-related dependencies.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class NetworkModule {
    /**
     * Provides a singleton instance of BaseUrlProvider.
     */
    @Binds
    @Singleton
    abstract fun bindBaseUrlProvider(provider: BaseUrlProviderImpl): BaseUrlProvider

    /**
     * The network interceptors both OkHttp clients take; none is contributed, so the set may be
     * empty.
     */
    @Multibinds
    @RuntimeQualifier
    abstract fun networkInterceptors(): Set<Interceptor>

    companion object {
        /**
         * Provides a singleton instance of Gson.
         *
         * @return A Gson instance with the custom deserializers registered.
         */
        @Provides
        @Singleton
        fun provideGson(): Gson =
            GsonBuilder()
                .apply {
                    setLenient()
                    // A type adapter registered for a type replaces Gson's reflective handling of
                    // that exact type, so each of these classes is built only through its own
                    // deserializer.
                    registerTypeAdapter(
                        AnalyticsSession::class.java,
                        CookieDeserializer(),
                    )
                    registerTypeAdapter(
                        TrackingInfo::class.java,
                        com.melvonex.app.features.tracking.TrackingInfoDeserializer(),
                    )
                    registerTypeAdapter(
                        com.melvonex.app.features.tracking.entities.WebEngageTrackingInfo::class.java,
                        WebEngageTrackingInfoDeserializer(),
                    )
                    registerTypeAdapter(
                        LinkCheckResponse::class.java,
                        com.melvonex.app.models.rest.deserializers
                            .LinkCheckDeserializer(),
                    )
                    registerTypeAdapter(
                        VitrineSectionData::class.java,
                        com.melvonex.app.features.vitrine
                            .VitrineSectionDataDeserializer(),
                    )
                    // Dates without a type adapter are parsed and written with this pattern, for
                    // example "2024-01-31 18:05:09"; a value in any other form fails to parse.
                    setDateFormat("yyyy-MM-dd HH:mm:ss")
                }.create()

        // --- Default Interceptors ---

        /**
         * Provides the default header interceptor.
         */
        @Provides
        @Singleton
        @IntoSet
        fun provideDefaultInterceptor(): Interceptor = HeaderInterceptor()

        /**
         * Provides the AuthRequestInterceptor for authentication purposes.
         *
         * @param appContext The application context.
         * @param authInteractor The interactor to get authentication details.
         * @param debugEligibility The debug eligibility passed to the interceptor.
         * @return An Interceptor instance.
         */
        @Provides
        @Singleton
        @IntoSet
        fun provideAuthInterceptor(
            @ApplicationContext appContext: Context,
            authInteractor: AuthInteractor,
            debugEligibility: DebugEligibility,
        ): Interceptor = AuthRequestInterceptor(authInteractor, debugEligibility, appContext)

        /**
         * Provides the debug OkHttpClient instance.
         * The given interceptors are not added to the client.
         *
         * @param delayInterceptor Interceptor to add a delay to requests.
         * @param randomFailureInterceptor Interceptor to simulate random request failures.
         * @return An OkHttpClient instance.
         */
        @Provides
        @Singleton
        @DebugClient
        fun provideHttpClient(
            delayInterceptor: DelayInterceptor,
            randomFailureInterceptor: RandomFailureInterceptor,
        ): OkHttpClient {
            // The delay and failure interceptors passed in are not added, so this client behaves
            // like a plain OkHttpClient with no cache and no interceptors.
            val builder = OkHttpClient.Builder()
            return builder.build()
        }

        // --- Legacy OkHttpClient & Retrofit ---

        /**
         * Provides the ConnectivityManager instance.
         *
         * @param context The application context.
         * @return A ConnectivityManager instance.
         */
        @Provides
        fun provideConnectivityManager(@ApplicationContext context: Context): ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        /**
         * Provides the HTTP cache instance.
         *
         * @param application The application context.
         * @return A Cache instance.
         */
        @Provides
        @Singleton
        @Named(value = "legacy_okHttp_cache")
        fun provideHttpCache(@ApplicationContext application: Context): Cache = Cache(application.cacheDir, HTTP_CACHE_SIZE)

        /**
         * Provides the legacy OkHttpClient instance.
         *
         * @param cache The HTTP cache to use.
         * @param interceptors A set of general interceptors.
         * @param networkInterceptors A set of network interceptors.
         * @return An OkHttpClient instance.
         */
        @Provides
        @Singleton
        @Named(value = "legacy_okHttp_client")
        fun provideLegacyOkHttpClient(
            @Named(value = "legacy_okHttp_cache") cache: Cache,
            interceptors: Set<@JvmSuppressWildcards Interceptor>,
            @RuntimeQualifier networkInterceptors: Set<@JvmSuppressWildcards Interceptor>,
        ): OkHttpClient {
            // The cache is attached before any interceptor so that network interceptors see only
            // requests the cache could not answer.
            val builder =
                OkHttpClient
                    .Builder()
                    .cache(cache)
            // The sets are logged here to show which interceptors made it into the client at build
            // time.
            Timber.d("networkInterceptors:[%s]", networkInterceptors)
            Timber.d("interceptors:[%s]", interceptors)
            // OkHttp runs application interceptors before network interceptors, so adding
            // networkInterceptors first does not change the order in which a request passes
            // through them.
            builder.networkInterceptors().addAll(networkInterceptors)
            // Every Interceptor bound with @IntoSet, here the header and auth interceptors, lands
            // in this set; Dagger gives no order for set members, so no interceptor here may rely
            // on another having run before it.
            builder.interceptors().addAll(interceptors)
            return builder.build()
        }

        /**
         * Provides the legacy Retrofit instance.
         *
         * @param gson GSON instance for serialization/deserialization.
         * @param httpClient The OkHttpClient instance.
         * @param baseUrlProvider The BaseUrlProvider instance.
         * @return A Retrofit instance.
         */
        @Provides
        @Singleton
        @Named(value = "legacy_retrofit")
        fun provideLegacyRetrofit(
            gson: Gson,
            @Named(value = "legacy_okHttp_client") httpClient: OkHttpClient,
            baseUrlProvider: BaseUrlProvider,
        ): Retrofit {
            // The base URL is read once, when this singleton is built, so a later change in
            // BaseUrlProvider does not reach this Retrofit instance.
            val baseUrl = baseUrlProvider.key

            // Converter factories are tried in the order they are added, so
            // LegacyResponseConverterFactory gets each type first and GsonConverterFactory only
            // handles types it declines; both share the one Gson from provideGson.
            val retrofit =
                Retrofit
                    .Builder()
                    .addConverterFactory(LegacyResponseConverterFactory(gson))
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(
                        RxJava2CallAdapterFactory.createWithScheduler(
                            Schedulers.io(),
                        ),
                    )
                    .baseUrl(baseUrl)
                    .client(httpClient)
                    .build()
            // Logs the built instance and the base URL it was built with, which is the value to
            // check when requests reach the wrong host.
            Timber.d("retrofit legacy=[%s]", retrofit)
            Timber.d("retrofit legacy.baseUrl=[%s]", baseUrl)
            return retrofit
        }

        // --- Retrofit Services ---

        /**
         * Provides an instance of the LogService interface.
         *
         * @param retrofit The Retrofit instance.
         * @return A LogService instance.
         */
        @Provides
        @Singleton
        fun provideLogService(
            @Named(value = "legacy_retrofit") retrofit: Retrofit,
        ): LogService = retrofit.create(LogService::class.java)

        @Provides
        @Singleton
        fun provideLogRepository(logRepositoryImpl: LogRepositoryImpl): LogRepository = logRepositoryImpl

        // --- Constants ---
        private const val HTTP_CACHE_SIZE: Long = 10 * 1024 * 1024 // 10 MiB
    }
}
