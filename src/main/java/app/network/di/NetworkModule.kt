/*
 * Builds the shared HTTP stack for Hilt as singletons: one Moshi, a 5 MiB disk cache, one
 * OkHttpClient and one Retrofit. Moshi and a lazily wrapped client feed Retrofit, which the
 * per-feature API modules turn into service implementations. The client takes the cache and two
 * injected interceptor sets: the unqualified set becomes application interceptors and the
 * @RuntimeQualifier set becomes network interceptors. Moshi is configured to tolerate new server
 * values, so unknown enum strings and unknown row, movie or poster kinds decode to fallback values
 * instead of failing the whole response.
 */
package app.network.di

import android.content.Context
import app.clickaction.LinkType2 as RawKind
import app.di3.MainThreadQualifier
import app.di3.RuntimeQualifier
import app.serialization.BaseUrlProvider
import app.serialization.ByteStringAdapter
import com.talbevio.network.features.vitrine.NetworkMovie.SerialList.UserRate2 as RawLevel
import genre.RawGenre
import watchlist.RawWatchStatus as RawStatus
import com.talbevio.network.core.utils.RawJson
import com.talbevio.network.features.details.NetworkLiveResponse.NetworkWatchAction.NetworkWatchActionType
import com.talbevio.network.features.explorer.NetworkExplorer.Glance.Action.ActionType as NetworkActionType
import com.talbevio.network.features.vitrine.NetworkMovie
import com.talbevio.network.features.vitrine.NetworkMovie.Badge.Info.InfoType as NetworkInfoType
import com.talbevio.network.features.vitrine.NetworkPoster
import com.talbevio.network.features.vitrine.rows.HeaderSliderNetworkRow
import com.talbevio.network.features.vitrine.rows.NetworkRow
import com.talbevio.network.features.vitrine.rows.NetworkRow.EmptyRow
import com.talbevio.network.features.vitrine.rows.NetworkRow.MoreType as NetworkMoreType
import com.talbevio.network.features.vitrine.rows.NetworkRow.OutputType
import com.serjltt.moshi.adapters.Wrapped
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okio.ByteString
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import timber.log.Timber

@Module
@InstallIn(SingletonComponent::class)
abstract class NetworkModule {

    /**
     * The providers live in the companion so Dagger can call them without an instance of the
     * abstract module.
     */
    companion object {

        @Provides
        @Singleton
        fun provideMoshi(): Moshi = Moshi.Builder()
            .add(Wrapped.ADAPTER_FACTORY)
            .add(
                NetworkWatchActionType::class.java,
                EnumJsonAdapter.create(NetworkWatchActionType::class.java)
                    .withUnknownFallback(NetworkWatchActionType.UNKNOWN)
                    .nullSafe()
            )
            .add(
                NetworkInfoType::class.java,
                EnumJsonAdapter.create(NetworkInfoType::class.java)
                    .withUnknownFallback(NetworkInfoType.UNKNOWN)
                    .nullSafe()
            )
            .add(
                RawKind::class.java,
                EnumJsonAdapter.create(RawKind::class.java)
                    .withUnknownFallback(RawKind.UNKNOWN)
                    .nullSafe()
            )
            .add(
                NetworkInfoType::class.java,
                EnumJsonAdapter.create(NetworkInfoType::class.java)
                    .withUnknownFallback(NetworkInfoType.UNKNOWN)
                    .nullSafe()
            )
            .add(
                NetworkActionType::class.java,
                EnumJsonAdapter.create(NetworkActionType::class.java)
                    .withUnknownFallback(NetworkActionType.UNKNOWN)
                    .nullSafe()
            )
            .add(
                RawLevel::class.java,
                EnumJsonAdapter.create(RawLevel::class.java)
                    .withUnknownFallback(RawLevel.UNKNOWN)
                    .nullSafe()
            )
            .add(ByteString::class.java, RawJson::class.java, ByteStringAdapter())
            .add(
                PolymorphicJsonAdapterFactory.of(NetworkRow::class.java, "output_type")
                    .withSubtype(NetworkRow.Tags::class.java, OutputType.TAG.keyName)
                    .withSubtype(NetworkRow.LiveTVs::class.java, OutputType.LIVE_TV.keyName)
                    .withSubtype(NetworkRow.Movies::class.java, OutputType.MOVIE.keyName)
                    .withSubtype(NetworkRow.Posters::class.java, OutputType.POSTER.keyName)
                    .withSubtype(HeaderSliderNetworkRow::class.java, OutputType.HEADER_SLIDER.keyName)
                    .withSubtype(NetworkRow.Crew::class.java, OutputType.CREW.keyName)
                    .withDefaultValue(EmptyRow)
            )
            .add(ByteString::class.java, RawJson::class.java, ByteStringAdapter())
            .add(
                PolymorphicJsonAdapterFactory.of(
                    NetworkMovie::class.java,
                    "theme"
                )
                    .withSubtype(NetworkMovie.Theater::class.java, NetworkMovie.Theme.THEATER.keyName)
                    .withSubtype(NetworkMovie.Thumbnail::class.java, NetworkMovie.Theme.THUMBNAIL.keyName)
                    .withSubtype(NetworkMovie.Thumbplay::class.java, NetworkMovie.Theme.THUMB_PLAY.keyName)
                    .withSubtype(NetworkMovie.SerialList::class.java, NetworkMovie.Theme.SERIAL_LIST.keyName)
                    .withDefaultValue(NetworkMovie.UnknownMovie)
            )
            .add(
                PolymorphicJsonAdapterFactory.of(NetworkPoster::class.java, "theme")
                    .withSubtype(NetworkPoster.HeaderSlider::class.java, NetworkPoster.PosterKind.THEATER.keyName)
                    .withSubtype(NetworkPoster.Brick::class.java, NetworkPoster.PosterKind.BRICK.keyName)
                    .withDefaultValue(NetworkPoster.EmptyPoster)
            )
            .add(
                RawStatus::class.java,
                EnumJsonAdapter.create(RawStatus::class.java)
                    .withUnknownFallback(RawStatus.NONE)
                    .nullSafe()
            )
            .add(
                RawGenre::class.java,
                EnumJsonAdapter.create(RawGenre::class.java)
                    .withUnknownFallback(RawGenre.UNKNOWN)
                    .nullSafe()
            )
            .add(
                NetworkMoreType::class.java,
                EnumJsonAdapter.create(NetworkMoreType::class.java)
                    .withUnknownFallback(NetworkMoreType.UNKNOWN)
                    .nullSafe()
            )
            .build()

        @Provides
        @Singleton
        fun provideCache(
            @ApplicationContext context: Context
        ): Cache {
            // cacheDir is the app's private cache directory, which Android may clear when storage
            // runs low, so cached responses can vanish at any time.
            val cacheFile = context.cacheDir
            // The size limit is 1024 * 1024 * 5 = 5,242,880 bytes, and OkHttp evicts least
            // recently used entries beyond that.
            return Cache(cacheFile, 1024 * 1024 * 5)
        }

        @Provides
        @Singleton
        fun provideOkHttpClient(
            cache: Cache,
            interceptors: Set<@JvmSuppressWildcards Interceptor>,
            @MainThreadQualifier isClassRetained: Boolean,
            @RuntimeQualifier networkInterceptors: Set<@JvmSuppressWildcards Interceptor>
        ): OkHttpClient {
            // The values are in seconds. The read value is reused as the write timeout, so
            // connect, read and write are all limited to 30 seconds.
            val connectTimeout = 30L
            val readTimeout = 30L

            val builder = OkHttpClient.Builder()
                .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                .readTimeout(readTimeout, TimeUnit.SECONDS)
                .writeTimeout(readTimeout, TimeUnit.SECONDS)
                .cache(cache = cache)

            // Logs each interceptor at debug level when the client is built, so the assembled
            // chains can be checked.
            networkInterceptors.forEach {
                Timber.d("networkInterceptor:[%s]", it)
            }
            interceptors.forEach {
                Timber.d("interceptor:[%s]", it)
            }

            // Network interceptors sit between the cache and the socket. They run for each real
            // network request, including redirects and retries, and are skipped when the cache
            // serves the response.
            builder.networkInterceptors().addAll(networkInterceptors)
            // Application interceptors run once per call, before the cache, and see the request as
            // the caller built it. The logging interceptor from InterceptorModule is in this set.
            builder.interceptors().addAll(interceptors)

            return builder.build()
        }

        /**
         * Only a dagger.Lazy wrapper is injected, so providing Retrofit does not build the
         * OkHttpClient or touch the cache. Lazy.get returns the same cached instance on every
         * later request.
         */
        @Provides
        @Singleton
        fun provideRetrofit(
            client: Lazy<OkHttpClient>,
            moshi: Moshi,
            baseUrlProvider: BaseUrlProvider
        ): Retrofit {
            // Retrofit's baseUrl throws on a malformed URL, so a bad provider value fails the
            // first time Retrofit is injected.
            val baseUrl = baseUrlProvider.key
            Timber.d("baseUrl=[%s]", baseUrl)
            Timber.d("moshi=[%s]", moshi)
            Timber.d("client=[%s]", client)
            // The client is created lazily on the first call.
            return Retrofit.Builder()
                .baseUrl(baseUrl)
                .callFactory { request -> client.get().newCall(request) }
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .build()
                .also {
                    Timber.d("retrofit network=[%s]", it)
                }
        }
    }
}
