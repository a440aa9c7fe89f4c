/*
 * User profile with token, username and userid, all nullable; the @Json name maps userid onto
 * userId.
 */
package com.talbevio.network.features.account

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkUserProfile(
    @Json(name = "token") val token: String?,
    @Json(name = "username") val username: String?,
    @Json(name = "userid") val userId: String?
)
