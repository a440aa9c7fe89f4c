/*
 * Moshi models for a live entry's response: titles, images, a watch action, view-stat settings and
 * an ISP message. Every field is nullable, so a key missing from the JSON decodes to null. Some
 * JSON names differ from the Kotlin names, for example visit_url fills viewStats and formAction
 * fills url.
 */
package com.talbevio.network.features.details

import com.talbevio.network.features.watch.NetworkWatchIspMessage
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkLiveResponse(
    @Json(name = "title") val title: String?,
    @Json(name = "title_en") val titleEn: String?,
    @Json(name = "thumb") val thumb: String?,
    @Json(name = "logo") val logo: String?,
    @Json(name = "watch_action") val watchAction: NetworkWatchAction?,
    @Json(name = "visit_url") val viewStats:ViewStats?,
    @Json(name = "isp") val ispMessage: NetworkWatchIspMessage?
) {

    @JsonClass(generateAdapter = true)
    data class ViewStats(
        @Json(name = "formAction") val url: String?,
        @Json(name = "frm_id") val frmId: String?,
        @Json(name = "visitCallPeriod") val visitCallPeriodInSec: Int?,
        @Json(name = "type") val type: String?
    )

    @JsonClass(generateAdapter = true)
    data class NetworkWatchAction(
        @Json(name = "type") val type: NetworkWatchActionType?,
        @Json(name = "message") val message: String?,
        @Json(name = "src") val source: String?
    ) {

        /**
         * UNKNOWN has no Json annotation, so it matches only its own constant name, while WATCH
         * and COMING_SOON match the lowercase spellings given.
         */
        enum class NetworkWatchActionType {
            @Json(name = "watch") WATCH,
            @Json(name = "commingsoon") COMING_SOON,
            UNKNOWN
        }
    }
}
