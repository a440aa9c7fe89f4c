/*
 * Response wrapper whose optional "data" object holds only a nullable "type" string; either level
 * may be absent.
 */
package com.talbevio.network.features.login

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class LogoutDto(
    @param:Json(name = "data")
    public val `data`: Data?,
) {
  @JsonClass(generateAdapter = true)
  public data class Data(
    @param:Json(name = "type")
    public val type: String?,
  )
}
