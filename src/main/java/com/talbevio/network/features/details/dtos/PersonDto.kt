/*
 * Person entry with a nullable name and link key, plus a link type decoded by the Moshi adapter
 * for LinkType.
 */
package com.talbevio.network.features.details.dtos

import app.clickaction.LinkType2 as LinkType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PersonDto(
    @Json(name = "name") val name: String?,
    @Json(name = "link_key") val linkKey: String?,
    @Json(name = "link_type") val linkType: LinkType?,
)
