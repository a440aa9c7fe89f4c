/*
 * Models skip markers in seconds, namely the intro start and end and the point where end credits
 * begin, each nullable.
 */
package com.talbevio.network.features.details.dtos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class CastSkipDto(
  @Json(name = "intro_s") public val introStartSeconds: Long?,
  @Json(name = "intro_e") public val introEndSeconds: Long?,
  @Json(name = "cast_s") public val endCreditsStartSeconds: Long?,
)
