/*
 * Holds a watch server message read from JSON, where the key "descr" fills description and
 * "duration" fills durationInSeconds; each field may be null.
 */
package com.talbevio.network.features.watch

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class NetworkWatchServerMessage(
    @Json(name = "title")
    public val title: String?,
    @Json(name = "descr")
    public val description: String?,
    @Json(name = "duration")
    public val durationInSeconds: Int?
)
