/*
 * Holds one showcase section as Gson maps it from server JSON: an optional id and title, its list
 * of items, display hints (more type, output type, theme) and optional link and tracker fields.
 */
package com.melvonex.app.features.vitrine.models

import com.melvonex.app.models.entities.ListDataItem
import com.google.gson.annotations.SerializedName

data class VitrineSectionData(
    val id: Int?,
    @SerializedName(value = "title", alternate = ["link_text"])
    val title: String?,
    val data: List<ListDataItem>,
    @SerializedName("show_all")
    val showAll: Boolean?,
    @SerializedName("more_type")
    val moreType: VitrineMoreType?,
    @SerializedName("output_type")
    val outputType: VitrineOutputType?,
    val theme: VitrineTheme?,
    val links: Links? = null,
    @SerializedName("link_type")
    val linkType: LinkType? = null,
    @SerializedName("link_key")
    val linkKey: String? = null,
    @SerializedName("tracker")
    val rowDataAlgorithmInfo: HashMap<String, String>? = null,
) {
    companion object Factory {
        /**
         * Builds a placeholder section with id 0, an empty item list and every other field null.
         */
        fun unknown(): VitrineSectionData {
            return VitrineSectionData(
                0, null, ArrayList(),
                null, null, null,
                null
            )
        }
    }
}
