/*
 * Models an accessibility-versions JSON object for Moshi and renames wire keys such as "deaf" and
 * "blind"; every field is nullable, so absent keys read as null.
 */
package com.talbevio.network.features.details.dtos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class AccessibilityVersionsDto(
  @Json(name = "deaf") public val hearingImpaired: Version?,
  @Json(name = "backstage") public val backstage: Version?,
  @Json(name = "blind") public val sightless: Version?,
  @Json(name = "commingsoon") public val comingSoon: Boolean?,
  @Json(name = "online_release") public val onlineRelease: Boolean?,
) {
  /**
   * Wraps one version's "uid" string.
   */
  @JsonClass(generateAdapter = true)
  public data class Version(@Json(name = "uid") public val movieUid: String?)
}
