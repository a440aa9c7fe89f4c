/*
 * Binds concrete repositories, caches and data sources to the interfaces that other code injects,
 * in the singleton component. Bindings marked @Singleton share one instance across the app; the
 * unmarked ones follow whatever scope their implementation class declares.
 */
package app.data.movie

import cache2.CommentRepository
import cache2.ShowRefresher
import app.episodes.EpisodesRepository
import app.series.episodes.EpisodesCache
import app.series.episodes.EpisodesCacheImpl
import app.series.episodes.SeriesEpisodesRepository
import seasons.InMemorySeasonsDataSource
import seasons.SeasonsDataSource
import seasons.SeasonsRepository
import seasons2.SeasonSource
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
interface RepositoryModule {

    /**
     * MovieDetailsRepositoryImpl declares no scope, so each injection of CommentRepository gets a
     * new instance.
     */
    @Binds
    fun bindMovieDetailsRepository(
        impl: MovieDetailsRepositoryImpl
    ): CommentRepository

    /**
     * The singleton scope matters because the seasons cache lives in a field of the instance; a
     * new instance per injection would start with an empty cache.
     */
    @Binds
    @Singleton
    fun bindSeriesSeasonsRepository(impl: SeriesSeasonsRepositoryImpl): ShowRefresher

    @Binds
    @Singleton
    fun bindSeasonsDataSource(real: InMemorySeasonsDataSource): SeasonsDataSource

    @Binds
    fun bindSeasonSource(impl: SeasonsRepository): SeasonSource

    @Binds
    @Singleton
    fun bindEpisodesCache(
        real: EpisodesCacheImpl
    ): EpisodesCache

    @Binds
    fun bindEpisodesRepository(impl: SeriesEpisodesRepository): EpisodesRepository

}
