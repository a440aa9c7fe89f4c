/*
 * Holds an ad's play URL, with duration and wait seconds left null when they are not given.
 */
package com.melvonex.app.features.player

import androidx.annotation.Keep

@Keep
data class PlayAdInfo(
  val adPlayUrl: String,
  val duration: Int? = null,
  val waitInSec: Int? = null,
)
