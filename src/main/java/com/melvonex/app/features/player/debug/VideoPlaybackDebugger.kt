package com.melvonex.app.features.player.debug

import L.Keep2

/**
 * Movie and Ad are grouped under Exo, apart from ExternalMovie and the dialog.
 */
@Keep2
sealed class VideoPlaybackDebugger {
  @Keep2
  object ShowPlaybackInfoDialog : VideoPlaybackDebugger()

  @Keep2
  sealed class Exo : VideoPlaybackDebugger() {
    @Keep2
    object Movie : Exo()

    @Keep2
    object Ad : Exo()
  }

  @Keep2
  object ExternalMovie : VideoPlaybackDebugger()
}
