/*
 * Supplies the ExoPlayer playback stack to Hilt: audio attributes, track selection, load control,
 * bandwidth metering, a disk media cache and media source factories for DASH, HLS, progressive and
 * single-sample streams. Each source factory reads through a DataSource.Factory qualified with
 * MediaQualifier, while the cache pieces share one SimpleCache in the app cache directory. The
 * cookie provider installs a process-wide default cookie handler as a side effect, so that default
 * is only set once something requests it.
 */
package app.di6

import android.content.Context
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.LoadControl
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.TrackNameProvider
import com.google.android.exoplayer2.ui.DefaultTrackNameProvider
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSink
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.Clock as UtilClock
import dagger.Module
import dagger.Provides
import dagger.Reusable
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import app.device.DeviceInfo
import java.io.File
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import javax.inject.Singleton
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.SingleSampleMediaSource

@Module
@InstallIn(SingletonComponent::class)
class MediaModule {
    /**
     * Singleton, so every player built by provideExoPlayer shares these attributes.
     */
    @Provides
    @Singleton
    fun provideAudioAttributes(): AudioAttributes {
        return AudioAttributes.Builder()
            .setUsage(1) // media
            .setContentType(3) // movie
            .build()
    }

    @Provides
    @Reusable
    fun provideCacheDataSink(simpleCache: SimpleCache): CacheDataSink {
        // 10485760 bytes is 10 MiB; the sink splits cached data into fragments of at most that
        // size.
        return CacheDataSink(simpleCache, 10485760L)
    }

    @Provides
    @Reusable
    fun provideCacheDataSource(
        simpleCache: SimpleCache,
        defaultDataSourceFactory: DefaultDataSource.Factory,
        cacheDataSink: CacheDataSink,
    ): CacheDataSource {
        // Reads try the cache first and fall back to the upstream default source; FileDataSource
        // reads cached files and the sink writes new data back. FLAG_BLOCK_ON_CACHE makes a reader
        // wait while another holds the same span, and FLAG_IGNORE_CACHE_ON_ERROR bypasses the
        // cache for the rest of a read after a cache error. The null listener means cache events
        // are not reported.
        return CacheDataSource(
            simpleCache,
            defaultDataSourceFactory.createDataSource(),
            FileDataSource(),
            cacheDataSink,
            CacheDataSource.FLAG_BLOCK_ON_CACHE or CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR,
            null)
    }

    @Provides
    @Singleton
    fun provideCookieHandler(cookieManager: CookieManager): CookieHandler {
        // The identity check avoids resetting the JVM-wide default when this manager is already
        // installed; the getter then returns whichever handler is current.
        if (CookieHandler.getDefault() !== cookieManager) {
            CookieHandler.setDefault(cookieManager)
        }
        return CookieHandler.getDefault()
    }

    @Provides
    @Singleton
    fun provideCookieManager(): CookieManager {
        val manager = CookieManager()
        // ACCEPT_ORIGINAL_SERVER keeps only cookies whose domain matches the host that sent them.
        manager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER)
        return manager
    }

    @Provides
    @Reusable
    fun provideDashMediaSourceFactory(@MediaQualifier dataSourceFactory: DataSource.Factory): DashMediaSource.Factory {
        return DashMediaSource.Factory(dataSourceFactory)
    }

    @Provides
    @Singleton
    fun provideBandwidthMeter(@ApplicationContext context: Context): DefaultBandwidthMeter {
        return DefaultBandwidthMeter.Builder(context).build()
    }

    @Provides
    @Reusable
    fun provideRenderersFactory(@ApplicationContext context: Context): DefaultRenderersFactory {
        return DefaultRenderersFactory(context)
    }

    @Provides
    @Reusable
    fun provideTrackSelector(@ApplicationContext context: Context,
                             trackSelectionFactory: AdaptiveTrackSelection.Factory): DefaultTrackSelector {
        return DefaultTrackSelector(context, trackSelectionFactory)
    }

    @Provides
    fun provideExoPlayer(@ApplicationContext context: Context,
                         renderersFactory: DefaultRenderersFactory,
                         trackSelector: DefaultTrackSelector,
                         loadControl: LoadControl,
                         audioAttributes: AudioAttributes,
                         @MediaQualifier bandwidthMeter: DefaultBandwidthMeter): ExoPlayer {
        // Unscoped, so each injection creates a separate player that its owner must release. The
        // bandwidth meter here carries MediaQualifier, so it comes from a different binding than
        // the unqualified singleton above; passing true lets the player handle audio focus.
        return ExoPlayer.Builder(context,
            renderersFactory,
            DefaultMediaSourceFactory(context),
            trackSelector,
            loadControl,
            bandwidthMeter,
            DefaultAnalyticsCollector(UtilClock.DEFAULT)
        ).setAudioAttributes(audioAttributes, true).build()
    }

    @Provides
    @Reusable
    fun provideProgressiveMediaSourceFactory(@MediaQualifier dataSourceFactory: DataSource.Factory): ProgressiveMediaSource.Factory {
        return ProgressiveMediaSource.Factory(dataSourceFactory)
    }

    @Provides
    @Reusable
    fun provideHlsMediaSourceFactory(@MediaQualifier dataSourceFactory: DataSource.Factory): HlsMediaSource.Factory {
        // With chunkless preparation off, the player loads media segments to learn track formats
        // instead of relying on the playlist alone.
        return HlsMediaSource.Factory(dataSourceFactory)
            .setAllowChunklessPreparation(false)
    }

    @Provides
    @Reusable
    fun provideCacheEvictor(): LeastRecentlyUsedCacheEvictor {
        // Same 10 MiB figure as the sink: once cached content exceeds 10485760 bytes, the least
        // recently used spans are evicted.
        return LeastRecentlyUsedCacheEvictor(10485760L)
    }

    @Provides
    @Reusable
    fun provideLoadControl(): LoadControl {
        return DefaultLoadControl()
    }

    @Provides
    @Singleton
    fun provideSimpleCache(@MediaQualifier applicationContext: Context,
                           @MediaQualifier leastRecentlyUsedCacheEvictor: LeastRecentlyUsedCacheEvictor): SimpleCache {
        // SimpleCache locks its directory, so only one instance may use a folder at a time; the
        // Singleton scope keeps it to one. The evictor argument is MediaQualifier-qualified, so it
        // comes from that binding rather than the unqualified provideCacheEvictor.
        return SimpleCache(File(applicationContext.cacheDir, "media_cache"), leastRecentlyUsedCacheEvictor)
    }

    @Provides
    @Reusable
    fun provideMediaSourceFactory(@MediaQualifier dataSourceFactory: DataSource.Factory): SingleSampleMediaSource.Factory {
        return SingleSampleMediaSource.Factory(dataSourceFactory)
    }

    @Provides
    @Singleton
    fun provideSubtitleView(@ApplicationContext context: Context): TrackNameProvider {
        // Returns a track name provider that builds display labels for tracks from the app's
        // resources.
        return DefaultTrackNameProvider(context.resources)
    }

    @Provides
    @Singleton
    fun provideTrackSelectionFactory(): AdaptiveTrackSelection.Factory {
        return AdaptiveTrackSelection.Factory()
    }

    @Provides
    @Singleton
    fun provideUserAgent(): String {
        // Unqualified String binding, so any other unqualified String in the singleton component
        // would conflict with it.
        return DeviceInfo.getInstance().slashedUserAgent
    }
}
