/*
 * Wraps one login response entry: an optional type and id plus a required attributes object.
 */
package com.talbevio.network.features.login

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginData(
    @Json(name = "type") val type: String?,
    @Json(name = "id") val id: Int?,
    @Json(name = "attributes") val loginAttributes: LoginAttributes
)
