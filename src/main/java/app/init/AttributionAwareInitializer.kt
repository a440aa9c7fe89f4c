/*
 * Initializer type with a default flushEvents that refreshes the device user agent.
 */
package app.init

import app.device.DeviceInfo
import startup.AppInitializer

interface AttributionAwareInitializer : AppInitializer {
  fun flushEvents() {
    DeviceInfo.getInstance()
        .refreshUserAgent()
  }
}
