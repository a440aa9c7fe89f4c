/*
 * Holds one tag entry read from JSON, with titles, id, cover address and link target. Every field
 * is nullable, so absent keys decode to null.
 */
package com.talbevio.network.features.vitrine

import app.clickaction.LinkType2 as LinkType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkTag(
    @Json(name = "title")
    val title: String?,
    @Json(name = "title_en")
    val titleEn: String?,
    @Json(name = "id")
    val id: String?,
    @Json(name = "cover")
    val coverUrl: String?,
    @Json(name = "link_key")
    val linkKey: String?,
    @Json(name = "link_type")
    val linkType: LinkType?,
)
