/*
 * Holds a message made of optional text, an optional icon and an optional link. Every property is
 * nullable, so a key missing from the JSON becomes null. The nested link holds a key, a label and
 * a LinkType.
 */
package com.talbevio.network.features.details.dtos

import app.clickaction.LinkType2 as LinkType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MovieMessageDto(
    @Json(name = "text")
    val text: String?,
    @Json(name = "link")
    val link: LinkDto?,
    @Json(name = "icon")
    val icon: String?
) {
    @JsonClass(generateAdapter = true)
    data class LinkDto(
        @Json(name = "link_key")
        val key: String?,
        @Json(name = "link_text")
        val text: String?,
        @Json(name = "link_type")
        val type: LinkType?
    )
}
