/*
 * Maps the app config to a tracking config, and a null adtraceEnable counts as disabled.
 */
package app.tracking

import com.talbevio.network.features.update.AppConfig

fun AppConfig.toTrackingRemoteConfig(): TrackingRemoteConfig {
    return TrackingRemoteConfig(isAdtraceEnabled = adtraceEnable == true)
}
