/*
 * Gives Hilt app-wide singletons of LiveApi, MovieCrewApi and MovieDetailApi. Each is a
 * Retrofit-generated implementation built from the shared Retrofit through the private api()
 * helper below.
 */
package app.network.di

import com.talbevio.network.features.details.LiveApi
import com.talbevio.network.features.details.MovieCrewApi
import com.talbevio.network.features.details.MovieDetailApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object DetailApiModule {

    @Singleton
    @Provides
    fun provideLiveApi(
        retrofit: Retrofit
    ): LiveApi = retrofit.api()

    @Singleton
    @Provides
    fun provideMovieCrewApi(
        retrofit: Retrofit
    ): MovieCrewApi = retrofit.api()

    @Singleton
    @Provides
    fun provideMovieDetailApi(
        retrofit: Retrofit
    ): MovieDetailApi = retrofit.api()
}

/**
 * The reified type parameter is inferred from each provider's declared return type, so no class
 * argument has to be written at the call site.
 */
private inline fun <reified I : Any> Retrofit.api(): I = create(I::class.java)
