/*
 * Groups three optional entries under the keys deaf, blind and backstage. All three share the
 * Version shape of title, link key, uid and icon. Every field is nullable, so an absent key yields
 * null.
 */
package com.talbevio.network.features.details.dtos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OtherVersionsDto(
    @Json(name = "deaf")
    val deaf: Version?,
    @Json(name = "blind")
    val blind: Version?,
    @Json(name = "backstage")
    val backstage: Version?
) {
    @JsonClass(generateAdapter = true)
    data class Version(
        @Json(name = "link_text")
        val title: String?,
        @Json(name = "link_key")
        val linkKey: String?,
        @Json(name = "uid")
        val uid: String?,
        @Json(name = "icon")
        val icon: String?
    )
}
