package com.melvonex.app.features.player.di

import android.content.Context
import app.device.DeviceInfo
import app.locale.LanguageProvider
import app.player.PlayerDataSourceHolder
import com.melvonex.app.features.player.PlayerRepositoryDefault
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient

@InstallIn(SingletonComponent::class)
@Module
interface PlayerModule {
    @Binds
    @Singleton
    fun providePlayerRepo(playerRepository: PlayerRepositoryDefault): PlayerDataSourceHolder

    companion object {
        /**
         * DefaultDataSource routes network URIs to the injected HTTP factory and handles local
         * schemes such as file, asset and content itself.
         */
        @Provides
        @Singleton
        fun provideDataSourceFactory(
            @ApplicationContext context: Context,
            httpDataSource: HttpDataSource.Factory
        ): DataSource.Factory =
            DefaultDataSource.Factory(context, httpDataSource)

        @Provides
        @Singleton
        fun provideHttpDataSourceFactory(
            @Named("legacy_okHttp_client") okHttpClient: OkHttpClient,
        ): HttpDataSource.Factory {
            // Every player HTTP request carries the device's slashed user agent, taken from
            // DeviceInfo when the singleton is first created.
            return DefaultHttpDataSource.Factory()
                .setUserAgent(DeviceInfo.getInstance().slashedUserAgent)
        }

        /**
         * This is not scoped, so each injection builds fresh IMA settings and reads the current
         * app language at that moment.
         */
        @Provides
        fun provideImaSdkSetting(): ImaSdkSettings = ImaSdkFactory.getInstance()
            .createImaSdkSettings().apply {
                language = LanguageProvider.currentLanguage()
                isDebugMode = false
            }
    }

}
