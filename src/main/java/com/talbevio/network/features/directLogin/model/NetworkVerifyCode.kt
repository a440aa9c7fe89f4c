/*
 * Holds a code, a qrURL and a text string, each nullable and read from the JSON key of the same
 * name.
 */
package com.talbevio.network.features.directLogin.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkVerifyCode(
    @Json(name = "code") val code: String?,
    @Json(name = "qrURL") val qrURL: String?,
    @Json(name = "text") val text: String?
)
