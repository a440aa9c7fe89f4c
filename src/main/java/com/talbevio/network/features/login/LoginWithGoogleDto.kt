/*
 * Response body whose "data" object is read as a nullable LoginData.
 */
package com.talbevio.network.features.login

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class LoginWithGoogleDto(
    @param:Json(name = "data")
    public val `data`: LoginData?,
)
