/*
 * Serves as the keyed cache for vitrine list responses, storing each response's rows under a
 * CacheKey and exposing the cached page as a Flow. Reads go straight to the paged row cache, while
 * saving a response records the key as the last request, removes that key's old movies and rows
 * from both DAOs, stores the response's filter flag, then saves the rows with a next-page link to
 * the paged cache and the row-items cache. Deleting and clearing work only on the two DAOs.
 */
package app.di

import app.features.FeatureFlagUpdates
import app.features.FeatureFlags
import app.content.RowPage
import app.database.CollectionDao
import app.database.MovieDao
import app.cache.PagedRowCache
import app.cache.RemoteRowCache
import app.util3.KeyedCache
import com.talbevio.network.features.vitrine.ListResponse
import com.talbevio.network.features.vitrine.rows.NetworkRow
import kotlinx.coroutines.flow.Flow
import app.store.LastRequestStore
import timber.log.Timber
import javax.inject.Inject

class VitrineCacheRepository @Inject constructor(
    private val moviesDao: MovieDao,
    private val rowsDao: CollectionDao,
    private val rowCache: PagedRowCache,
    private val rowItemsCache: RemoteRowCache,
    private val lastRequestStore: LastRequestStore,
    private val featureFlags: FeatureFlags,
) : KeyedCache<CacheKey, ListResponse, RowPage> {

    /**
     * Returns a Flow from the paged row cache, so observers see later saves for the same key
     * without re-subscribing.
     */
    override fun observe(key: CacheKey): Flow<RowPage> = read(key)

    // Removes the cached movies and rows for the key.
    override suspend fun load(key: CacheKey) = delete(key)

    override suspend fun save(key: CacheKey, value: ListResponse) = write(key, value)

    /**
     * Empties both DAOs for every key, unlike delete, which only touches one vitrineType and genre
     * pair.
     */
    override suspend fun clearAll() {
        Timber.d("deleteAll()")
        moviesDao.deleteAll()
        rowsDao.deleteAll()
    }

    fun read(key: CacheKey): Flow<RowPage> {
        Timber.d("read.before(%s), key=[%s]", this, key)
        return rowCache.getPage(key)
    }

    suspend fun write(key: CacheKey, response: ListResponse) {
        Timber.d("write(), key=[%s]", key)
        Timber.d("write(), items.size=[%s]", response.rows?.size)
        Timber.d("write(), items.linkKey=[%s]", response.rows?.map { it.linkKey })
        updateCache(response, key)
    }

    /**
     * Both deletions filter on the key's vitrineType and genre; the returned counts are only
     * logged.
     */
    suspend fun delete(key: CacheKey) {
        Timber.d("delete(), key=[%s]", key)
        val moviesDeleted = moviesDao.delete(key.vitrineType, key.genre)
        val rowsDeleted = rowsDao.delete(key.vitrineType, key.genre)
        Timber.d("delete(), moviesDeleted=[%s], rowsDeleted=[%s]", moviesDeleted, rowsDeleted)
    }

    /**
     * Prefers links.forward over links.next, e.g. forward null and next "b" gives "b"; if the
     * first MOVIE-output row has moreType INFINITY, response.nextLink replaces that result even
     * when it is null. moreRecords is only logged.
     */
    private fun parseNextPageUrl(response: ListResponse): String? {
        val moreRecords = response.links?.moreRecords
        Timber.d("parseNextPageUrl(), moreRecords=[%s]", moreRecords)
        var nextLink = response.links?.forward ?: response.links?.next
        Timber.d("parseNextPageUrl(), nextLink=[%s]", nextLink)
        val firstRowWithMovieOutputType = response.rows?.firstOrNull { it.outputType == NetworkRow.OutputType.MOVIE }
        Timber.d("parseNextPageUrl(), firstRowWithMovieOutputType=[%s]", firstRowWithMovieOutputType?.moreType)
        Timber.d("parseNextPageUrl(), firstRowWithMovieOutputType=[%s]", firstRowWithMovieOutputType?.outputType)
        Timber.d("parseNextPageUrl(), firstRowWithMovieOutputType=[%s]", firstRowWithMovieOutputType?.linkKey)
        val firstItemMoreTypeIsInfinity = firstRowWithMovieOutputType?.moreType == NetworkRow.MoreType.INFINITY

        Timber.d("parseNextPageUrl(), firstItemMoreTypeIsInfinity=[%s]", firstItemMoreTypeIsInfinity)

        if (firstItemMoreTypeIsInfinity)
            nextLink = response.nextLink

        Timber.d("parseNextPageUrl(), nextPageUrl=[%s]", nextLink)
        Timber.d("parseNextPageUrl() links=[%s]", response.links)
        return nextLink
    }

    private suspend fun updateCache(response: ListResponse, key: CacheKey) {
        val rows = response.rows.orEmpty()
        // A missing meta or filter counts as false; only an explicit true enables the filter.
        val filter = FeatureFlagUpdates.FilterChange(response.meta?.filter == true)
        Timber.d("updateCache(), filter=[%s]", filter)
        lastRequestStore.save(key)
        // Old entries for this key are replaced by the new response
        delete(key)
        featureFlags.save(filter)
        // The saves come after delete so the new rows are not removed along with the old ones; a
        // null rows list is saved as empty.
        rowCache.save(key, rows, parseNextPageUrl(response))
        rowItemsCache.save(key, rows)
    }
}
