/*
 * Closed set of playback targets: the phone, or one of two external cast devices grouped under
 * External.
 */
package com.melvonex.app.features.player

import androidx.annotation.Keep

@Keep
sealed class PlayDevice {

  /**
   * Tests both External objects by name, so this gives true only for ChromeCast or SmartView and
   * false for Phone.
   */
  fun isExternal(): Boolean = this == External.ChromeCast || this == External.SmartView

  @Keep
  sealed class External : PlayDevice() {

    @Keep
    object ChromeCast : External()

    @Keep
    object SmartView : External()
  }

  @Keep
  object Phone : PlayDevice()
}
