/*
 * Generic contract for storing one network row's items under a key.
 */
package app.cache

import app.content.CardSpec
import app.di.RowKey
import com.talbevio.network.features.vitrine.rows.NetworkRow

interface RowCache<T : NetworkRow, CachedEntity, O : CardSpec> {
    fun cacheRow(key: RowKey, networkRow: NetworkRow)
}
