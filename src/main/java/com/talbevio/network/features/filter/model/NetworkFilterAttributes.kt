/*
 * Holds one filter group read from JSON: its items, slug, type and title, all nullable so that
 * missing keys are allowed.
 */
package com.talbevio.network.features.filter.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.melvonex.app.features.filter.FilterItemsWrapper.FilterType

/**
 * filterType carries the "slug" string, while type carries the parsed FilterType from the "type"
 * key.
 */
@JsonClass(generateAdapter = true)
data class NetworkFilterAttributes(
    @Json(name = "items")
    val items: List<NetworkFilterItem>?,
    @Json(name = "slug")
    val filterType: String?,
    @Json(name = "type")
    val type: FilterType?,
    @Json(name = "title")
    val title: String?,
)
