/*
 * Holds the title and title_en strings of a country object, both nullable, mapped by Moshi.
 */
package com.talbevio.network.features.details.dtos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CountryDto(
    @Json(name = "title")
    val title: String?,
    @Json(name = "title_en")
    val titleEn: String?
)
