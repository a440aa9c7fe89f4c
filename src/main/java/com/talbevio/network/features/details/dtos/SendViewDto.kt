package com.talbevio.network.features.details.dtos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendViewDto(
    @Json(name = "type") val type: String?,
    @Json(name = "formAction") val formAction: String?,
    @Json(name = "frm_id") val formId: String?,
    @Json(name = "visitCallPeriod") val callPeriodSeconds: Int?,
)
