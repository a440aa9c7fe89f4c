/*
 * Holds the attributes object of a login response. Every field is nullable, so missing keys leave
 * nulls. The userid and errors keys map to differently named properties, and errors nests a
 * LoginError.
 */
package com.talbevio.network.features.login

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginAttributes(
    @Json(name = "status") val status: Int?,
    @Json(name = "uri") val uri: String?,
    @Json(name = "token") val token: String?,
    @Json(name = "username") val username: String?,
    @Json(name = "userid") val userId: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "id") val id: Int?,
    @Json(name = "type") val type: String?,
    @Json(name = "errors") val error: LoginError?
)
