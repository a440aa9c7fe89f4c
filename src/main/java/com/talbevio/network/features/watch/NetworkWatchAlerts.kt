/*
 * Groups the optional parts of a watch alert. The JSON keys "isp", "alert", "recom" and
 * "seriesData" map onto differently named properties.
 */
package com.talbevio.network.features.watch

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkWatchAlerts(

  @Json(name = "isp")
  val ispMessage: NetworkWatchIspMessage?,

  @Json(name = "alert")
  val serverMessage: NetworkWatchServerMessage?,

  @Json(name = "recom")
  val recommendations: NetworkWatchRecommendation?,

  @Json(name = "seriesData")
  val seasons: List<NetworkWatchSeason>?,
)
