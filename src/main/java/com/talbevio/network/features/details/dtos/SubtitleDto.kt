/*
 * Models a subtitle block: an enable flag, a text value and a nullable list of per-language
 * tracks.
 */
package com.talbevio.network.features.details.dtos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubtitleDto(
    @Json(name = "enable") val enable: Boolean?,
    @Json(name = "text") val text: String?,
    @Json(name = "data") val subtitleList: List<Subtitle>?,
) {
    /**
     * One entry of the data array, giving a language code, a second language label, a VTT address
     * and a default flag.
     */
    @JsonClass(generateAdapter = true)
    data class Subtitle(
        @Json(name = "lng") val language: String?,
        @Json(name = "lng_fa") val languageFa: String?,
        @Json(name = "src_vtt") val url: String?,
        @Json(name = "default") val isDefault: Boolean?,
    )
}
