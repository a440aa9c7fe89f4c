/*
 * Wires the player's singleton dependency graph: it binds the player repository and two survey
 * interfaces to their implementations and provides the ExoPlayer data-source factories and IMA ad
 * settings. Media requests go through an OkHttp-backed HttpDataSource.Factory built on the named
 * legacy OkHttp client, and DefaultDataSource.Factory wraps it so local and content URIs are also
 * served. The survey API is created from the named legacy Retrofit instance.
 */
package com.melvonex.app.features.player.di

import android.content.Context
import app.device.DeviceInfo
import device.DeviceLocale
import app.player.PlayerDataSourceHolder
import app.debug.survey.SurveyPresenter
import app.debug.survey.SurveyRepository
import app.survey.SurveyRepositoryImpl
import com.melvonex.android.data.features.survey.SurveyApi
import retrofit2.Retrofit
import com.melvonex.app.features.player.PlayerRepositoryDefault
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSource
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
    /**
     * Singleton scope means every PlayerDataSourceHolder injection shares one
     * PlayerRepositoryDefault instance.
     */
    @Binds
    @Singleton
    fun providePlayerRepo(playerRepository: PlayerRepositoryDefault): PlayerDataSourceHolder

    /**
     * The SurveyRepository here is the app.debug.survey type, which is distinct from the
     * app.survey.SurveyRepository bound below.
     */
    @Binds
    fun bindSurveyPresenter(surveyRepository: SurveyRepository): SurveyPresenter

    @Binds
    fun bindSubmitSurveyRepository(surveyRepository: SurveyRepositoryImpl): app.survey.SurveyRepository

    companion object {
        /** The survey answers go through the legacy stack's client, like the other calls the player makes. */
        @Provides
        fun provideSurveyApi(@Named("legacy_retrofit") retrofit: Retrofit): SurveyApi = retrofit.create(SurveyApi::class.java)

        /**
         * DefaultDataSource.Factory sends http(s) URIs to the injected HTTP factory and handles
         * file, asset and content URIs itself.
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
            // The user agent is read once, when this singleton is first created, and is then sent
            // on every media request.
            return OkHttpDataSource.Factory(okHttpClient)
                .setUserAgent(DeviceInfo.getInstance().slashedUserAgent)
        }

        /**
         * This is not scoped, so each injection builds fresh settings whose language reflects the
         * locale at that moment.
         */
        @Provides
        fun provideImaSdkSetting(): ImaSdkSettings = ImaSdkFactory.getInstance()
            .createImaSdkSettings().apply {
                language = DeviceLocale.currentLanguage()
                isDebugMode = false
            }
    }

}
