/*
 * Groups a survey's answer list, timing info and question as read from one JSON object; any part
 * may be absent.
 */
package com.talbevio.network.features.details.dtos.survey

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SurveyDto(
    @Json(name = "answer")
    val answer: List<AnswerDto>?,
    @Json(name = "info")
    val info: InfoDto?,
    @Json(name = "question")
    val question: QuestionDto?
)
