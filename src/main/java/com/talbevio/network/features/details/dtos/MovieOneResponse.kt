/*
 * The top-level details response has three nullable sections. The general section is read from the
 * JSON key "General", which starts with a capital letter.
 */
package com.talbevio.network.features.details.dtos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MovieOneResponse(
    @Json(name = "General")
    val general: GeneralMovieInfoDto?,
    @Json(name = "action_data")
    val actionData: MovieActionsDto?,
    @Json(name = "watch_action")
    val watchAction: WatchActionDto?
)
