/*
 * Holds one entry parsed from JSON: its link target, schedule, texts, logo, three lists of cover
 * strings and its buttons as ButtonDto items. Every property is nullable, and @Json maps short
 * keys such as desc, logo and btns onto longer property names.
 */
package com.talbevio.network.features.vitrine.rows.headerslider

import app.clickaction.LinkType2 as LinkType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * cover_desktop, cover_mobile and cover are kept as three separate lists, and nothing in this
 * class chooses between them.
 */
@JsonClass(generateAdapter = true)
public data class HeaderSliderItemDto(
  @Json(name = "link_key")
  public val linkKey: String?,
  @Json(name = "link_type")
  public val linkType: LinkType?,
  @Json(name = "link_text")
  public val linkText: String?,
  @Json(name = "schedule")
  public val schedule: ScheduleDto?,
  @Json(name = "uid")
  public val uid: String?,
  @Json(name = "is_series")
  public val isSeries: Boolean?,
  @Json(name = "content_desc")
  public val contentDescription: String?,
  @Json(name = "title")
  public val title: String?,
  @Json(name = "desc")
  public val desc: String?,
  @Json(name = "logo")
  public val logoUrl: String?,
  @Json(name = "cover_desktop")
  public val desktopCovers: List<String>?,
  @Json(name = "cover_mobile")
  public val mobileCovers: List<String>?,
  @Json(name = "cover")
  public val covers: List<String>?,
  @Json(name = "btns")
  public val buttons: List<ButtonDto>?,
)
