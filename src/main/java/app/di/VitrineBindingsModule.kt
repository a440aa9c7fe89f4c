/*
 * Registers, for the application-wide Hilt component, which implementation answers each
 * compression, mapper, row-cache, row-id and badge-cache interface used by the vitrine code. Each
 * binding ties one concrete class to one interface type, and every binding is singleton-scoped, so
 * all injection points share one instance of each implementation. Dagger matches on the full
 * generic type, so the three mappers taking NetworkItem stay separate because they produce
 * CatalogItem, ContentCard and Movie respectively.
 */
package app.di

import app.cache.BadgeCache
import app.cache.BadgeCacheImpl
import app.cache.ChannelRowCache
import app.cache.MovieRowCache
import app.cache.PagedRowCache
import app.cache.PagedRowCacheImpl
import app.cache.PosterRowCache
import app.cache.RemoteRowCache
import app.cache.RemoteRowCacheImpl
import app.cache.RowCache
import app.cache.RowIdGenerator
import app.cache.RowIdGeneratorImpl
import app.content.CardBase
import app.content.CatalogItem
import app.content.ClickAction
import app.content.ContentCard
import app.content.Movie
import app.details.mapper.BadgeInfoMapper
import app.details.mapper.FilterMapper
import app.details.mapper.GenreMapper
import app.details.mapper.LiveTvMapper
import app.details.mapper.NetworkPosterMapper
import app.details.mapper.RowMapper
import app.details.mapper.Source
import app.details.mapper.SourceMapper
import app.details.mapper.TrailerMapper
import app.details.mapper.TvRowsMapper
import app.compression.Compressor
import app.compression.CompressorImpl
import app.entity.Badge
import app.entity.FilterItem
import app.entity.MovieItem
import app.entity.NetworkItem
import app.entity.PosterItem
import com.talbevio.network.features.vitrine.NetworkMovie
import com.talbevio.network.features.vitrine.rows.NetworkRow
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import app.mapping.Converter
import app.mapping.Mapper

@Module
@InstallIn(SingletonComponent::class)
interface VitrineBindingsModule {

    @[Binds Singleton]
    fun bindCompressor(impl: CompressorImpl): Compressor

    @[Binds Singleton]
    fun bindGenreMapper(impl: GenreMapper): Mapper<NetworkItem, CatalogItem>

    @[Binds Singleton]
    fun bindTrailerMapper(impl: TrailerMapper): Mapper<MovieItem, CatalogItem>

    @[Binds Singleton]
    /**
     * The converter takes a list of badge infos plus a String and yields the domain Badge list.
     */
    fun bindBadgeInfoMapper(impl: BadgeInfoMapper): Converter<List<NetworkMovie.Badge.Info>, String, List<Badge>>

    @[Binds Singleton]
    /**
     * Binds RowIdGeneratorImpl as RowIdGenerator, whatever the method is called.
     */
    fun bindRowRepository(impl: RowIdGeneratorImpl): RowIdGenerator

    @[Binds Singleton]
    /**
     * RowMapper maps ClickAction to FilterItem, while FilterMapper below maps the reverse
     * direction.
     */
    fun bindRowMapper(impl: RowMapper): Mapper<ClickAction, FilterItem>

    @[Binds Singleton]
    fun bindFilterMapper(impl: FilterMapper): Mapper<FilterItem, ClickAction>

    @[Binds Singleton]
    fun bindSourceMapper(impl: SourceMapper): Mapper<Source, NetworkItem>

    @[Binds Singleton]
    fun bindStreamMapper(impl: NetworkPosterMapper): Mapper<PosterItem, CardBase>

    @[Binds Singleton]
    /**
     * The three RowCache bindings are keyed by their network row subtype, so Movies, LiveTVs and
     * Posters rows each resolve to their own cache class.
     */
    fun bindMovieRowsCache(impl: MovieRowCache):  RowCache<NetworkRow.Movies, MovieItem, CatalogItem>

    @[Binds Singleton]
    fun bindTvRowsMapper(impl: TvRowsMapper): Mapper<NetworkItem, ContentCard>

    @[Binds Singleton]
    fun bindLiveTvRowsCache(impl: ChannelRowCache): RowCache<NetworkRow.LiveTVs, NetworkItem, Movie>

    @[Binds Singleton]
    fun bindLiveTvMapper(impl: LiveTvMapper): Mapper<NetworkItem, Movie>

    @[Binds Singleton]
    fun bindPosterRowsCache(impl: PosterRowCache): RowCache<NetworkRow.Posters, PosterItem, CardBase>

    @[Binds Singleton]
    fun bindRowCache(impl: PagedRowCacheImpl): PagedRowCache

    @[Binds Singleton]
    fun bindRowItemsCache(impl: RemoteRowCacheImpl): RemoteRowCache

    @[Binds Singleton]
    /**
     * Supplies BadgeCacheImpl wherever a BadgeCache is injected.
     */
    fun bindPreferenceStore(impl: BadgeCacheImpl): BadgeCache
}
