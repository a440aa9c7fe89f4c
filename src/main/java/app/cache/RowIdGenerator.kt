/*
 * Derives a row's unique id, which links cached items to it.
 */
package app.cache

import com.talbevio.network.features.vitrine.rows.NetworkRow

interface RowIdGenerator {
    fun generateId(networkRow: NetworkRow): String?
}
