/*
 * Holds an ISP notice. The JSON key "text" fills title and "logo" fills iconUrl.
 */
package com.talbevio.network.features.watch

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkWatchIspMessage(

  @Json(name = "text")
  val title: String?,

  @Json(name = "description")
  val description: String?,

  @Json(name = "logo")
  val iconUrl: String?,
)
