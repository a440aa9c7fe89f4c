/*
 * Playback advertisement entry: a type, a link and two nullable integers bound to "wait" and
 * "time".
 */
package com.talbevio.network.features.details.dtos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaybackAdvertiseDto(
    @Json(name = "type") val type: AdType?,
    @Json(name = "link") val link: String?,
    @Json(name = "wait") val waitSeconds: Int?,
    @Json(name = "time") val time: Int?,
) {
    enum class AdType {
        @Json(name = "video")
        VIDEO,

        @Json(name = "pic")
        IMAGE,

        UNKNOWN,
    }
}
