/*
 * Wraps one movie thumbnail for a row, attaching the row's algorithm info to it.
 */
package com.melvonex.app.features.vitrine.models

import androidx.annotation.Keep
import com.melvonex.app.models.entities.ListDataItem

@Keep
data class SingleMovieWrapper(
    var movie: ListDataItem.MovieThumbnail
) {
    companion object {
        /**
         * Throws if the item is not a MovieThumbnail; a null map overwrites any info the item
         * already had.
         */
        fun fromDataItem(it: ListDataItem,rowDataAlgorithmInfo: Map<String, String>?): SingleMovieWrapper {
            return SingleMovieWrapper(
                (it as ListDataItem.MovieThumbnail).also {
                    it.rowDataAlgorithmInfo = rowDataAlgorithmInfo
                }
            )
        }
    }
}
