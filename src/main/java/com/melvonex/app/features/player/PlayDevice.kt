package com.melvonex.app.features.player

import L.Keep2

@Keep2
sealed class PlayDevice {

  /**
   * Phone is the only non-external device; both external objects are compared by identity.
   */
  fun isExternal(): Boolean = this == External.ChromeCast || this == External.SmartView

  @Keep2
  sealed class External : PlayDevice() {

    @Keep2
    object ChromeCast : External()

    @Keep2
    object SmartView : External()
  }

  @Keep2
  object Phone : PlayDevice()
}
