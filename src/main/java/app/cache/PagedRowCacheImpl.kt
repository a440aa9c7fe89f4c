/*
 * Turns a page of network rows into RowEntity records and upserts them in one batch. cachePage
 * walks the rows in order, cacheSingleRow drops unusable rows and encodes paging flags, and the
 * nested doCacheRows sets isGrid on every entity before writing.
 */
package app.cache

import android.annotation.SuppressLint
import app.database.CollectionDao
import app.di.RowKey
import app.entity.RowEntity
import com.talbevio.network.features.vitrine.rows.NetworkRow
import java.util.UUID
import javax.inject.Inject
import timber.log.Timber

class PagedRowCacheImpl @Inject constructor(
    private val rowsDao: CollectionDao,
    private val rowUniqueIdGenerator: RowIdGenerator,
) : PagedRowCache {

    /**
     * True for rows of unknown type or without link content, and the caller then skips those rows.
     */
    private fun isCacheable(networkRow: NetworkRow): Boolean =
        (networkRow.outputType == NetworkRow.OutputType.UNKNOWN || !networkRow.hasLinkContent)

    /**
     * Returns null for rows of unknown type or without link content.
     */
    @SuppressLint("TimberArgCount")
    private fun cacheSingleRow(
        networkRow: NetworkRow,
        key: RowKey,
        nextPageUrl: String,
        index: Int,
    ): RowEntity? {
        Timber.i(
            "caching[%s]=[%s][%s][%s]",
            index,
            networkRow.outputType,
            networkRow.linkKey,
            networkRow.linkText,
        )
        if (isCacheable(networkRow)) {
            return null
        }
        val hasMoreRecords = try {
            // A null moreRecords becomes the string "null", so it reads as false; any value whose
            // text contains "true" counts as true.
            networkRow.links?.moreRecords.toString().contains("true")
        } catch (e: Exception) {
            Timber.e("while converting more_records ${e.message}")
            false
        }
        Timber.i(
            "row=[%s] hasMoreRecords=[%s], showAll=[%s]",
            networkRow.linkKey,
            hasMoreRecords,
            networkRow.showAll,
        )

        val rowUniqueKey = rowUniqueIdGenerator.generateId(networkRow)

        // A fresh key is made on every call, so caching the same row again gives it a different
        // randomKey.
        val randomUUID = UUID.randomUUID().toString()

        // type packs 1 for more records and 2 for showAll, so a row with both flags gets 3; the
        // network payload itself is not stored.
        return RowEntity(
            key = key.row,
            outputType = networkRow.outputType.ordinal,
            networkRow = null,
            orderIndex = index,
            type = ((if (hasMoreRecords) 1 else 0) + (if (networkRow.showAll) 2 else 0)),
            nextPageUrl = nextPageUrl,
            randomKey = randomUUID,
            rowUniqueKey = rowUniqueKey,
        )
    }

    override suspend fun cachePage(key: RowKey, networkRows: List<NetworkRow>, nextPageUrl: String) {
        val rowsToCache = mutableListOf<RowEntity>()
        // Indices count the skipped rows too, so the stored orderIndex values can have gaps.
        networkRows.forEachIndexed { index: Int, networkRow: NetworkRow ->
            cacheSingleRow(networkRow, key, nextPageUrl, index)?.let { it -> rowsToCache += it }
        }

        @SuppressLint("TimberArgCount")
        suspend fun doCacheRows() {
            Timber.i("caching %s rows", rowsToCache.size)
            (rowsToCache.size == 1 && rowsToCache.first().type == NetworkRow.MoreType.INFINITY.ordinal).let { isGrid ->
                // a single infinite row is stored as a grid
                val rows = rowsToCache.map {
                    it.copy(isGrid = isGrid)
                }

                Timber.i("caching %s rows, isGrid=[%s]", rows.size, isGrid)
                // With no surviving rows this is still called, with an empty list and isGrid
                // false.
                rowsDao.upsertRows(rows)
            }
        }
        doCacheRows()
    }
}
