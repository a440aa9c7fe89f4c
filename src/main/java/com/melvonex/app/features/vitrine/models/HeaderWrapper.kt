/*
 * Holds a section's header fields, copied from VitrineSectionData by fromDataItem, and decides
 * whether the header and its show-all button appear.
 */
package com.melvonex.app.features.vitrine.models

import androidx.annotation.Keep
import com.melvonex.app.commons.asHtml

@Keep
data class HeaderWrapper(	val title: String?,
                          private val hasShowAll: Boolean? = false,
                          val linkType: LinkType?,
                          val linkKey: String?,
                          val rowDataAlgorithmInfo: Map<String, String>? = null) {
    fun shouldHideHeader() = title.isNullOrEmpty()
    /**
     * True only when showAll is true, linkKey is non-empty and linkType is not NO_LINK; a null
     * showAll counts as false, while a null linkType passes. Example: showAll true with an empty
     * linkKey gives false.
     */
    fun shouldShowMoreButton() =
        hasShowAll == true && linkKey.isNullOrEmpty() == false && linkType != LinkType.NO_LINK

    companion object {
        fun fromDataItem(vitrineSectionData: VitrineSectionData): HeaderWrapper {
            return vitrineSectionData.run {
                HeaderWrapper(
                    title = title?.asHtml()?.toString(),
                    hasShowAll = showAll,
                    linkType = linkType,
                    linkKey = linkKey,
                    rowDataAlgorithmInfo = rowDataAlgorithmInfo
                )
            }
        }
    }
}
