/*
 * Holds the attributes returned by both login steps; the JSON key notif_text is read into message.
 */
package com.talbevio.network.features.directLogin.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkLoginGUID(
    @Json(name = "code")
    val code: String?,
    @Json(name = "type")
    val type: String?,
    @Json(name = "notif_text")
    val message: String?,
    @Json(name = "validity")
    val validity: Long?
)
