/*
 * Holds the errors object nested in login attributes, all fields nullable; the type_info,
 * max_token and react_url keys map to camel-case properties.
 */
package com.talbevio.network.features.login

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginError(
    @Json(name = "code") val code: Int?,
    @Json(name = "uri") val uri: String?,
    @Json(name = "type_info") val typeInfo: String?,
    @Json(name = "max_token") val maxToken: Int?,
    @Json(name = "react_url") val reactUrl: String?,
    @Json(name = "status") val status: String?,
    @Json(name = "detail") val detail: String?,
    @Json(name = "account") val account: String?
)
