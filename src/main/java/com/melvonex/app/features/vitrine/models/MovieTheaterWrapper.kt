/*
 * Wraps a vitrine section's data as a list of movie theater items; fromDataItem casts each item
 * and throws ClassCastException on any other type.
 */
package com.melvonex.app.features.vitrine.models

import androidx.annotation.Keep
import com.melvonex.app.models.entities.ListDataItem

@Keep
data class MovieTheaterWrapper(var movieTheaters:List<ListDataItem.MovieTheater>) {
   companion object{
        fun fromDataItem(it: VitrineSectionData): MovieTheaterWrapper {
            return MovieTheaterWrapper(it.data.map { it as ListDataItem.MovieTheater })
        }
    }
}
