/*
 * Sets up the AdTrace SDK at startup and reacts to its attribution updates. initialize builds a
 * production config from string resources, registers onAttributionChanged, starts the SDK and adds
 * lifecycle callbacks. Each update with a usable adid is logged, stored in TrackingSettings and
 * followed by flushEvents. appEventsHandler is field-injected and, being lateinit, throws if an
 * attribution arrives before it is set.
 */
package app.init

import app.analytics.AnalyticsFacade
import android.app.Application
import com.melvonex.app.R
import com.melvonex.app.commons.posDebugNotification
import com.melvonex.app.features.tracking.TrackingSettings
import com.melvonex.app.features.tracking.entities.AttributionInfo
import io.adtrace.sdk.AdTrace
import io.adtrace.sdk.AdTraceAttribution
import io.adtrace.sdk.AdTraceConfig
import javax.inject.Inject
import app.tracking2.AdTraceLifecycleCallbacks

class AdTraceInitializer @Inject constructor() : AttributionAwareInitializer {
  @Inject
  public lateinit var appEventsHandler: AnalyticsFacade

  private fun onAttributionChanged(attribution: AdTraceAttribution) {
    // Attributions with a null or empty adid are ignored: nothing is logged, stored or flushed.
    if (attribution.adid != null && attribution.adid.isNotEmpty()) {
      appEventsHandler.logAttribution(
          attribution.adid,
          attribution.trackerName,
          attribution.trackerToken,
          attribution.network,
          attribution.adgroup,
          "ADTRACE"
      )
      val info = AttributionInfo.from(attribution)
      posDebugNotification("Adtrace attribution changed",
          info.toString())
      TrackingSettings.adtraceAttribution = info
      flushEvents()
    }
  }

  override fun initialize(application: Application) {
    posDebugNotification("Adtrace initialized: ",
        application.getString(R.string.adtraceToken))
    val adtraceConfig =
        AdTraceConfig(application, application.getString(R.string.adtraceToken),
            "production")
    // If any of the five values is missing or not a number, toLongOrNull gives null and the secret
    // is skipped silently; the catch only reports exceptions thrown while reading or applying
    // them.
    try {
      val secretId = application.getString(R.string.adtraceSecretId).toLongOrNull()
      val info1 = application.getString(R.string.adtraceInfo1).toLongOrNull()
      val info2 = application.getString(R.string.adtraceInfo2).toLongOrNull()
      val info3 = application.getString(R.string.adtraceInfo3).toLongOrNull()
      val info4 = application.getString(R.string.adtraceInfo4).toLongOrNull()
      if (secretId != null && info1 != null
          && info2 != null && info3 != null && info4 != null) {
        adtraceConfig.setAppSecret(secretId, info1, info2, info3, info4)
      }
    } catch (e: Exception) {
      posDebugNotification("Adtrace setAppSecret() SecretId: ",
          application.getString(R.string.adtraceSecretId))
    }
    adtraceConfig.setOnAttributionChangedListener(::onAttributionChanged)
    AdTrace.onCreate(adtraceConfig)
    application.registerActivityLifecycleCallbacks(AdTraceLifecycleCallbacks())
  }
}
