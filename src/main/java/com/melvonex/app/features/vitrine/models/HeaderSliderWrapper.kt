/*
 * Wraps a vitrine section's data as a typed list of header sliders.
 */
package com.melvonex.app.features.vitrine.models

import androidx.annotation.Keep
import com.melvonex.app.models.entities.ListDataItem

@Keep
data class HeaderSliderWrapper(val headerSliders: List<ListDataItem.HeaderSlider>) {
    companion object{
        fun fromDataItem(it: VitrineSectionData): HeaderSliderWrapper {
            val headerSliders = arrayListOf<ListDataItem.HeaderSlider>()
            // Every item must be a HeaderSlider, or the cast throws ClassCastException.
            headerSliders.addAll(it.data.map { it as ListDataItem.HeaderSlider })
            return HeaderSliderWrapper(headerSliders)
        }
    }
}
