/*
 * Wraps a list of filter groups held under the JSON key "attributes"; the key may be absent.
 */
package com.talbevio.network.features.filter.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkFilterList(
    @Json(name = "attributes")
    val attributes: List<NetworkFilterAttributes>?,
)
