/*
 * Builds row ids from tag data or link fields, falling back step by step to a fixed string.
 */
package app.cache

import com.talbevio.network.features.vitrine.rows.NetworkRow
import javax.inject.Inject

class RowIdGeneratorImpl @Inject constructor() : RowIdGenerator {

    override fun generateId(networkRow: NetworkRow) = with(networkRow) {
        // Tag rows get "keyName-id", for example "t-7" for keyName t and id 7.
        if (outputType == NetworkRow.OutputType.TAG) {
            "${outputType.keyName}-$id"
        } else if (linkKey.isNullOrBlank()) {
            // Order of fallbacks is tagId, then linkText, then "unknown_row_key", and blank values
            // are skipped.
            tagId.takeIf { it.isNullOrBlank().not() } ?: linkText.takeIf { it.isNullOrBlank().not() } ?: "unknown_row_key"
        } else linkKey
    }

    companion object
}
