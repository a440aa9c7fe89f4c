/*
 * Contract for caching the contents of a list of rows under a key.
 */
package app.cache

import app.di.RowKey
import com.talbevio.network.features.vitrine.rows.NetworkRow

interface RemoteRowCache {
    suspend fun cacheRemoteRows(key: RowKey, rows: List<NetworkRow>)
}
