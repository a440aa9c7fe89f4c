/*
 * Models whether downloading is enabled, plus a text string; both JSON fields are nullable.
 */
package com.talbevio.network.features.details.dtos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class CanDownloadDto(
  @Json(name = "enable") public val isDownloadEnabled: Boolean?,
  @Json(name = "text") public val text: String?,
)
