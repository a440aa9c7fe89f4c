/*
 * Groups the inputs for playback: what to play, the target device, an outside resume position that
 * defaults to 0, and an optional watch action.
 */
package com.melvonex.app.features.player

import androidx.annotation.Keep
import com.melvonex.app.models.entities.OldWatchAction

@Keep
data class PlayArgs(
  val playType: PlayType,
  val playDevice: PlayDevice,
  val externalLastWatchedPosition: Long = 0,
  val watchAction: OldWatchAction? = null,
)
