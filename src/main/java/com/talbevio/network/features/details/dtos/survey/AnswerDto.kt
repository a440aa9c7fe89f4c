/*
 * Holds one survey answer as read from JSON, with the key after_msg mapped to submitMessage; every
 * field may be null.
 */
package com.talbevio.network.features.details.dtos.survey

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AnswerDto(
    @Json(name = "after_msg")
    val submitMessage: String?,
    @Json(name = "id")
    val id: Int?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "url")
    val url: String?
)
