/*
 * Wraps the watch-stats POST response, whose only field is a nested "visitpost" object.
 */
package com.talbevio.network.features.player.watch.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendViewStatsDto(
    @Json(name = "visitpost") val visitPost: VisitPost?
)
