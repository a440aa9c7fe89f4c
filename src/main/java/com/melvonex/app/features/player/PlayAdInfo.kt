package com.melvonex.app.features.player

import L.Keep2

/**
 * Only the ad URL is required; duration and wait default to null.
 */
@Keep2
data class PlayAdInfo(
  val adPlayUrl: String,
  val duration: Int? = null,
  val waitInSec: Int? = null,
)
