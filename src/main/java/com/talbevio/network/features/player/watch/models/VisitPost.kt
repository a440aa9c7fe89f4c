/*
 * Holds the nested "visitpost" object of the watch-stats response; all four fields are nullable,
 * so absent keys read as null.
 */
package com.talbevio.network.features.player.watch.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VisitPost(
    @Json(name = "type") val type: String?,
    @Json(name = "formAction") val formAction: String?,
    @Json(name = "frm-id") val frmId: String?,
    @Json(name = "visitCallPeriod") val visitCallPeriod: Int?
)
