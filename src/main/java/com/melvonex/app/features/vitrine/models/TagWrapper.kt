/*
 * Turns a section's items into a list of tags.
 */
package com.melvonex.app.features.vitrine.models

import androidx.annotation.Keep
import com.melvonex.app.models.entities.ListDataItem

@Keep
data class TagWrapper(var tags: List<ListDataItem.Tag>) {
    companion object {
        /**
         * Any item that is not a Tag makes the cast throw; no row info is copied.
         */
        fun fromDataItem(it: VitrineSectionData) = TagWrapper(it.data.map {
            it as ListDataItem.Tag
        })
    }
}
