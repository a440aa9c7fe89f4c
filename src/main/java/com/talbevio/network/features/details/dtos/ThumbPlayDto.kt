/*
 * Holds three optional image strings, small, medium and large, that map to the thumbplay_img JSON
 * keys.
 */
package com.talbevio.network.features.details.dtos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ThumbPlayDto(
    @Json(name = "thumbplay_img_s")
    val small : String?,

    @Json(name = "thumbplay_img_m")
    val medium : String?,

    @Json(name = "thumbplay_img_b")
    val large : String?
)
