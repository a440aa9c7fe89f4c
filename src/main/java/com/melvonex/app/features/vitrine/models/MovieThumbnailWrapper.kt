package com.melvonex.app.features.vitrine.models

import androidx.annotation.Keep
import com.melvonex.app.models.entities.ListDataItem

@Keep
data class MovieThumbnailWrapper(var movies: List<ListDataItem.MovieThumbnail>) {
    companion object {
        // Every item gets the row info, but only movie thumbnails are kept
        fun fromDataItem(sectionData: VitrineSectionData) = MovieThumbnailWrapper(sectionData.data.map {
            val list = it as? ListDataItem.MovieThumbnail
            // The assignment runs before the filter, so items of other types are also given the
            // row info even though they are then dropped.
            it.rowDataAlgorithmInfo = sectionData.rowDataAlgorithmInfo
            list
        }.filterNotNull())
    }
}
