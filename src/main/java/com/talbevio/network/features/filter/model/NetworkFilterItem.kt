/*
 * Holds one selectable filter entry: a numeric tag id from "tagID", a selected flag, a title, and
 * a slug stored as filterType.
 */
package com.talbevio.network.features.filter.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkFilterItem(
    @Json(name = "tagID")
    val tagId: Int?,
    @Json(name = "selected")
    val isSelected: Boolean?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "slug")
    val filterType:String?,
)
