/*
 * Stores live TV channel rows as MovieEntity records. cacheRow narrows a generic row to LiveTVs,
 * each channel becomes one entity tagged with the row's generated id, and the batch is inserted
 * through the movie DAO.
 */
package app.cache

import app.content.ClickAction
import app.content.Movie
import app.database.MovieDao
import app.di.RowKey
import app.entity.CachedItemEntity
import app.entity.ClickActionEntity
import app.entity.MovieEntity
import app.mapper.Mapper
import com.talbevio.network.features.vitrine.NetworkChannel
import com.talbevio.network.features.vitrine.rows.NetworkRow
import javax.inject.Inject

class ChannelRowCache @Inject constructor(
    private val moviesDao: MovieDao,
    private val clickActionMapper: Mapper<ClickAction, ClickActionEntity>,
    private val rowUniqueIdGenerator: RowIdGenerator,
    private val cachedItemEntityToChannelMapper: Mapper<CachedItemEntity, Movie>,
) : RowCache<NetworkRow.LiveTVs, CachedItemEntity, Movie> {

    override fun cacheRow(key: RowKey, networkRow: NetworkRow) {
        // Passing any other row subtype throws a ClassCastException here.
        cacheLiveTVs(key, networkRow as NetworkRow.LiveTVs)
    }

    fun cacheLiveTVs(key: RowKey, networkRow: NetworkRow.LiveTVs) {
        // A missing channel container or list inserts an empty list, and a channel with a null id
        // throws.
        val movies = networkRow.channelsList?.channels?.map { networkChannel: NetworkChannel ->
            MovieEntity(
                uid = networkChannel.id!!,
                movieRowUid = rowUniqueIdGenerator.generateId(networkRow),
            )
        } ?: listOf()
        moviesDao.insertAll(movies)
    }
}
