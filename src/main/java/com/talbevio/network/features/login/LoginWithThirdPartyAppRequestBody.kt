/*
 * Request body carrying one required, non-null token serialized under "id_token".
 */
package com.talbevio.network.features.login

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class LoginWithThirdPartyAppRequestBody(
    @param:Json(name = "id_token")
    public val idToken: String,
)
