/*
 * Models one row whose slides arrive nested under a headersliders object, with every JSON key
 * mapped to a nullable property so that an absent key leaves null.
 */
package com.talbevio.network.features.vitrine.rows

import app.clickaction.LinkType2
import com.talbevio.network.features.vitrine.rows.headerslider.HeaderSliderItemDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The Json names here must match the names HeaderSliderNetworkRowJsonAdapter selects and writes,
 * or those fields would read as null.
 */
@JsonClass(generateAdapter = true)
data class HeaderSliderNetworkRow(
    @Json(name = "id")
    override val id: Long?,
    @Json(name = "headersliders")
    val headerSliderItems: Items?,
    @Json(name = "output_type")
    override val type: NetworkRow.OutputType?,
    @Json(name = "show_all")
    override val showAll: Boolean?,
    @Json(name = "show_extra_info")
    val showExtraInfo: Boolean?,
    @Json(name = "link_type")
    override val linkType: LinkType2?,
    @Json(name = "link_key")
    override val linkKey: String?,
    @Json(name = "link_text")
    override val linkText: String?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "tag_id")
    override val tagId: String?,
    @Json(name = "links")
    override val links: NetworkRow.NetworkLinks?,
    @Json(name = "more_type")
    override val moreType: NetworkRow.MoreType?,
) : NetworkRow() {
    /**
     * Holds the inner object, so the expected shape is "headersliders": {"data": [...]}.
     */
    @JsonClass(generateAdapter = true)
    data class Items(
        @Json(name = "data")
        val sliders: List<HeaderSliderItemDto>?,
    )
}
