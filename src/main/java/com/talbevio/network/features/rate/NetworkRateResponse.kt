/*
 * Holds the result of a rating call: a rate status, a count, a percentage kept as text and a
 * message, all nullable.
 */
package com.talbevio.network.features.rate

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.talbevio.network.features.like.model.LikeToggleDto.UserRateStatus

@JsonClass(generateAdapter = true)
data class NetworkRateResponse(
    @Json(name = "user_rate_status")
    val userRateStatus: UserRateStatus?,
    @Json(name = "rate_cnt")
    val rateCount: Int?,
    @Json(name = "percent")
    val percent: String?,
    @Json(name = "message")
    val message: String?,

)
