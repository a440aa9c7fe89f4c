/*
 * Routes each network row to the cache for its subtype, so movie, poster and live TV rows each
 * reach their own RowCache and other kinds are left out. Rows are handled one at a time in list
 * order.
 */
package app.cache

import app.clickaction.NetworkClickAction
import app.content.CardBase
import app.content.CatalogItem
import app.content.ClickAction
import app.content.Movie
import app.di.RowKey
import app.entity.CachedItemEntity
import app.entity.MovieEntity
import app.entity.PosterEntity
import app.mapper.Mapper
import com.talbevio.network.features.vitrine.rows.HeaderSliderNetworkRow
import com.talbevio.network.features.vitrine.rows.NetworkRow
import javax.inject.Inject
import timber.log.Timber

class RemoteRowCacheImpl @Inject constructor(
    private val posterCache: RowCache<NetworkRow.Posters, PosterEntity, CardBase>,
    private val moviesRowCache: RowCache<NetworkRow.Movies, MovieEntity, CatalogItem>,
    @Suppress("unused_parameter") private val networkLinkMapper: Mapper<NetworkClickAction, ClickAction>,
    private val liveCache: RowCache<NetworkRow.LiveTVs, CachedItemEntity, Movie>,
) : RemoteRowCache {

    override suspend fun cacheRemoteRows(key: RowKey, rows: List<NetworkRow>) {
        Timber.i("cache() remote rows.size=[%s]", rows.size)
        // Subtypes matched by no branch are passed over without error, the same as Crew, Tags,
        // header sliders and EmptyRow.
        for (networkRow: NetworkRow in rows) {
            // Rows without link content are skipped before any type check, whatever their subtype.
            if (!networkRow.hasLinkContent) {
                continue
            } else if (networkRow is NetworkRow.Movies) {
                // The subtype checks guarantee that the cast inside each cacheRow call succeeds.
                moviesRowCache.cacheRow(key, networkRow)
            } else if (networkRow is NetworkRow.Posters) {
                posterCache.cacheRow(key, networkRow)
            } else if (networkRow is NetworkRow.Crew) {
                // crew rows are not cached
            } else if (networkRow is NetworkRow.LiveTVs) {
                liveCache.cacheRow(key, networkRow)
            } else if (networkRow is NetworkRow.Tags || networkRow is HeaderSliderNetworkRow || networkRow == NetworkRow.EmptyRow) {
                // nothing to cache for these rows
            }
        }
    }
}
