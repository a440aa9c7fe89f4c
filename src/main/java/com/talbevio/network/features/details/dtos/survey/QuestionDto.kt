/*
 * Holds the question text of a survey, read from the JSON key title.
 */
package com.talbevio.network.features.details.dtos.survey

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuestionDto(
    @Json(name = "title")
    val title: String?
)
