/*
 * Wraps a vitrine section's data as a list of live TV items; fromDataItem casts each item and
 * throws ClassCastException on any other type.
 */
package com.melvonex.app.features.vitrine.models

import androidx.annotation.Keep
import com.melvonex.app.models.entities.ListDataItem

@Keep
data class LiveTvWrapper(val liveTvs:List<ListDataItem.LiveTv>) {
    companion object{
        fun fromDataItem(it: VitrineSectionData): LiveTvWrapper {
            return LiveTvWrapper(it.data.map { it as ListDataItem.LiveTv })
        }
    }
}
