/*
 * Wraps a vitrine section's data as a list of thumbnail-play movie items.
 */
package com.melvonex.app.features.vitrine.models

import androidx.annotation.Keep
import com.melvonex.app.models.entities.ListDataItem

@Keep
data class MovieThumbPlayWrapper(var posterTrailers:List<ListDataItem.MovieThumbPlay>) {
    companion object{
        fun fromDataItem(sectioData: VitrineSectionData): MovieThumbPlayWrapper {
            val posterTrailers =
                sectioData.data.map { listDataItem ->
                    (listDataItem as ListDataItem.MovieThumbPlay).apply {
                        rowDataAlgorithmInfo =
                            sectioData.rowDataAlgorithmInfo
                    }
                }
            return MovieThumbPlayWrapper(posterTrailers)
        }

    }
}
