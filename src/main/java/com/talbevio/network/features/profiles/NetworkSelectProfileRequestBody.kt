/*
 * Request body carrying one required level id, serialized under the key lid.
 */
package com.talbevio.network.features.profiles

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkSelectProfileRequestBody(
    @Json(name = "lid")
    val levelId: String
)
