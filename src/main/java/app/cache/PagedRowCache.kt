/*
 * Contract for storing one page of rows together with its next-page URL.
 */
package app.cache

import app.di.RowKey
import com.talbevio.network.features.vitrine.rows.NetworkRow

interface PagedRowCache {
    suspend fun cachePage(key: RowKey, networkRows: List<NetworkRow>, nextPageUrl: String)
}
