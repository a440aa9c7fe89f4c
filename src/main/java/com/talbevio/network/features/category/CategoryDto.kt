/*
 * Moshi model for one category entry that maps short JSON keys such as "tag_id" and "cnt" to
 * readable names; every field is nullable, and the count stays a string.
 */
package com.talbevio.network.features.category

import app.clickaction.LinkType2
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryDto(
    @Json(name = "tag_id") val id: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "title_en") val titleEn: String?,
    @Json(name = "cnt") val count: String?,
    @Json(name = "cover") val coverUrl: String?,
    @Json(name = "img") val squareImageUrl: String?,
    @Json(name = "link_type") val linkType: LinkType2?,
    @Json(name = "link_key") val linkKey: String?,
)
