/*
 * Turns a section's items into poster bricks, stamping each one with the section's
 * rowDataAlgorithmInfo.
 */
package com.melvonex.app.features.vitrine.models

import androidx.annotation.Keep
import com.melvonex.app.models.entities.ListDataItem

@Keep
data class PosterBrickWrapper(var posterBricks: List<ListDataItem.PosterBrick>) {
    companion object {
        /**
         * The cast throws ClassCastException if any item is not a PosterBrick; an empty section
         * gives an empty list.
         */
        fun fromDataItem(sectionData: VitrineSectionData) =
            PosterBrickWrapper(sectionData.data.map {
                (it as ListDataItem.PosterBrick).also {
                    it.rowDataAlgorithmInfo = sectionData.rowDataAlgorithmInfo
                }
            })
    }
}
