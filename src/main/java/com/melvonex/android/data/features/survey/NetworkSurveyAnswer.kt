/*
 * A Moshi model with a generated adapter that reads a nullable "answer" field.
 */
package com.melvonex.android.data.features.survey

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkSurveyAnswer(
    @Json(name = "answer") val answer: String?,
)
