/*
 * Holds a schedule's text and icon, both nullable, and asks Moshi to generate its adapter.
 */
package com.talbevio.network.features.vitrine.rows.headerslider

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScheduleDto(

  @Json(name = "text")
  val text: String?,

  @Json(name = "icon")
  val icon: String?,
)
