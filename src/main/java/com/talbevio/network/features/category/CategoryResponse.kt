/*
 * Moshi model holding the category list found under the response's "data" key.
 */
package com.talbevio.network.features.category

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryResponse(
    @Json(name = "data") val items: List<CategoryDto>?,
)
