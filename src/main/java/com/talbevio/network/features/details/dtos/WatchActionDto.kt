/*
 * Describes the play/watch action payload as a Moshi data class. The outer type maps sixteen JSON
 * keys onto nullable Kotlin properties, renaming each through @Json. The nested Button carries its
 * label, colours and icon as strings. The matching JsonAdapter classes turn JSON into both types.
 */
package com.talbevio.network.features.details.dtos

import app.clickaction.LinkType2
import com.talbevio.network.features.details.dtos.survey.SurveyDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import watchlist.RawWatchStatus

/**
 * Every property is nullable, so a missing key leaves its value null and does not fail parsing.
 * Only the last three properties have defaults, which is why the adapter tracks those three with a
 * bit mask.
 */
@JsonClass(generateAdapter = true)
data class WatchActionDto(
    @Json(name = "link_text")
    val text: String?,
    @Json(name = "visit_url")
    val sendView: SendViewDto?,
    @Json(name = "movie_src")
    val hlsUrl: String?,
    @Json(name = "movie_src_dash")
    val dashUrl: String?,
    @Json(name = "type")
    val type: RawWatchStatus?,
    @Json(name = "link_type")
    val linkType: LinkType2?,
    @Json(name = "link_key")
    val linkKey: String?,
    @Json(name = "can_download")
    val canDownload: CanDownloadDto?,
    @Json(name = "btn")
    val button: Button?,
    @Json(name = "last_watch_position")
    val lastWatchPosition: ContinueWatchDto?,
    @Json(name = "on_play_alert")
    val onPlayAlert: OverPlayerAlertDto?,
    @Json(name = "cast_skip_arr")
    val castSkip: CastSkipDto?,
    @Json(name = "advertise_watermark")
    val adWatermarks: List<String>?,
    @Json(name = "playeradvert_arr")
    val playbackAd: PlaybackAdvertiseDto? = null,
    @Json(name = "badges")
    val otherVersions: OtherVersionsDto? = null,
    @Json(name = "survey")
    val surveys: List<SurveyDto>? = null,
) {
    @JsonClass(generateAdapter = true)
    data class Button(
        @Json(name = "text")
        val text: String?,
        @Json(name = "bg_color")
        val backgroundColor: String?,
        @Json(name = "text_color")
        val textColor: String?,
        @Json(name = "icon")
        val icon: String?,
    )
}
