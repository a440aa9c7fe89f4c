/*
 * Wraps a section's items as crew bios.
 */
package com.melvonex.app.features.vitrine.models

import androidx.compose.runtime.internal.StabilityInferred
import com.melvonex.app.models.entities.ListDataItem

@StabilityInferred(parameters = 0)
data class CrewWrapper(var crews: List<ListDataItem.CrewBio>) {
    companion object {
        /**
         * Casts every item of the section to CrewBio, so a section holding any other item type
         * throws ClassCastException.
         */
        fun fromDataItem(it: VitrineSectionData): CrewWrapper {
            return CrewWrapper(
                it.data.map { dataItem -> dataItem as ListDataItem.CrewBio }
            )
        }
    }
}
