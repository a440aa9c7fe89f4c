/*
 * Switches the AdTrace SDK on or off when the remote tracking config changes. It records the
 * choice in TrackingSettings. When enabling, it initializes the SDK with the application and
 * resumes it before setting the enabled flag. Both initializers are created lazily, on their first
 * get.
 */
package app.tracking

import com.melvonex.app.app.App
import com.melvonex.app.features.tracking.TrackingSettings
import dagger.Lazy
import io.adtrace.sdk.AdTrace
import javax.inject.Inject
import app.init.AdTraceInitializer
import app.tracking2.AdTraceInitializer as AdTraceUpdater

class AdtraceTrackingController @Inject constructor(
    private val adtraceInitializer: Lazy<AdTraceInitializer>,
    private val adTraceUpdater: Lazy<AdTraceUpdater>
)
    : TrackingConfigListener {

    private fun setTrackingEnabled(enabled: Boolean) {
        // This runs on every config change, both when enabling and when disabling.
        adTraceUpdater.get().initialize()
        TrackingSettings.isAdtraceEnabled = enabled
        if (enabled) {
            adtraceInitializer.get().initialize(App.instance)
            AdTrace.onResume()
        }
        AdTrace.setEnabled(enabled)
    }

    override fun onConfigChanged(trackingRemoteConfig: TrackingRemoteConfig) {
        setTrackingEnabled(trackingRemoteConfig.isAdtraceEnabled)
    }
}
