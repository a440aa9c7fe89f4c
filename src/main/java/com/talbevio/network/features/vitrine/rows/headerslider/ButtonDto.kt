/*
 * Holds one button parsed from JSON, with its label, link key, link type and three style strings.
 * Every property is nullable, so a missing key yields null.
 */
package com.talbevio.network.features.vitrine.rows.headerslider

import app.clickaction.LinkType2 as LinkType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ButtonDto(
  @Json(name = "link_text")
  public val linkText: String?,
  @Json(name = "link_key")
  public val linkKey: String?,
  @Json(name = "button_type")
  public val buttonType: String?,
  @Json(name = "button_color")
  public val buttonColor: String?,
  @Json(name = "button_icon")
  public val buttonIcon: String?,
  @Json(name = "link_type")
  public val linkType: LinkType?,
)
