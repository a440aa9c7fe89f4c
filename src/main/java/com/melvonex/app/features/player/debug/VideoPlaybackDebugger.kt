/*
 * Closed set of playback debug actions: a playback-info dialog, two Exo cases for movie and ad,
 * and an external movie.
 */
package com.melvonex.app.features.player.debug

import androidx.annotation.Keep

@Keep
sealed class VideoPlaybackDebugger {
  @Keep
  object ShowPlaybackInfoDialog : VideoPlaybackDebugger()

  /**
   * Nests Movie and Ad under one parent so a `when` can match both through Exo.
   */
  @Keep
  sealed class Exo : VideoPlaybackDebugger() {
    @Keep
    object Movie : Exo()

    @Keep
    object Ad : Exo()
  }

  @Keep
  object ExternalMovie : VideoPlaybackDebugger()
}
