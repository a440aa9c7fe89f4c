/*
 * Holds the timing settings of a survey read from JSON: movie_time becomes askPositionInSeconds
 * and wait_for_answer becomes timeOutInSeconds, and every field may be null.
 */
package com.talbevio.network.features.details.dtos.survey

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InfoDto(
    @Json(name = "id")
    val id: Int?,
    @Json(name = "movie_time")
    val askPositionInSeconds: Long?,
    @Json(name = "skippable")
    val skippable: Boolean?,
    @Json(name = "wait_for_answer")
    val timeOutInSeconds: Int?
)
