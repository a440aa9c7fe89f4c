/*
 * Holds one menu entry as read from the menu endpoint's "data" list; every field is nullable, so
 * an entry missing any key still parses.
 */
package com.talbevio.network.features.menu

import app.clickaction.LinkType2 as LinkType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkMenu(
    @Json(name = "id") val id: Long?,
    @Json(name = "link_text") val title: String?,
    @Json(name = "link_type") val linkType: LinkType?,
    @Json(name = "link_key") val linkKey: String?,
    @Json(name = "link_icon") val iconOutlinedUrl: String?,
    @Json(name = "link_icon_h") val iconFilledUrl: String?,
    @Json(name = "default_focus") val defaultFocus: Boolean?
)
