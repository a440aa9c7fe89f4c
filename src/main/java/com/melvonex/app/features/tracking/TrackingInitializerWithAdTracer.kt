/*
 * Sets up AdTrace tracking when the app starts, as an androidx.startup initializer. It first runs
 * the shared TrackingSetup and sets the AdTrace flag in TrackingSettings. It then builds a
 * production AdTraceConfig from string resources and sends attribution changes to a new
 * AttributionHolder. Finally it starts the SDK and hooks it to activity lifecycle events through
 * the Application. The app secret is applied only when all five of its numeric resources parse.
 */
package com.melvonex.app.features.tracking

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import com.melvonex.android.analysis.models.TrackingSettings
import com.melvonex.app.R
import com.melvonex.app.commons.posDebugNotification
import io.adtrace.sdk.AdTrace
import io.adtrace.sdk.AdTraceConfig
import unnamed.AdTraceActivityCallbacks
import unnamed.AttributionHolder
import unnamed.TrackingSetup

class TrackingInitializerWithAdTracer : Initializer<Unit> {

    override fun create(context: Context) {
        TrackingSetup(context).start()

        // TrackingInitializerWithoutAdTracer sets this same flag to false, so the flag records
        // which initializer ran.
        TrackingSettings.adtraceEnabled = true

        val attribution = AttributionHolder()

        posDebugNotification(
            "Adtrace initialized: ",
            context.getString(R.string.adtraceToken)
        )

        val config = AdTraceConfig(
            context,
            context.getString(R.string.adtraceToken),
            "production",
        ).apply {
            try {
                // toLongOrNull turns a blank or non-numeric resource into null instead of
                // throwing; for example "12a" gives null.
                val secretId: Long? =
                    context.getString(R.string.adtraceSecretId).toLongOrNull()
                val info1: Long? =
                    context.getString(R.string.adtraceInfo1).toLongOrNull()
                val info2: Long? =
                    context.getString(R.string.adtraceInfo2).toLongOrNull()
                val info3: Long? =
                    context.getString(R.string.adtraceInfo3).toLongOrNull()
                val info4: Long? =
                    context.getString(R.string.adtraceInfo4).toLongOrNull()
                // If any of the five parts is null, setAppSecret is skipped and the config is
                // built without a secret.
                if (secretId != null && info1 != null && info2 != null && info3 != null && info4 != null) {
                    setAppSecret(secretId, info1, info2, info3, info4)
                }
            } catch (transformException: Exception) {
                posDebugNotification(
                    "Adtrace setAppSecret() SecretId: ",
                    context.getString(R.string.adtraceSecretId)
                )
            }

            // A bound method reference, so every attribution update goes to this one
            // AttributionHolder instance.
            setOnAttributionChangedListener(attribution::updateAttribution)
        }

        // onCreate must run before onResume and setEnabled. The cast below requires the startup
        // context to be the Application, or it throws ClassCastException.
        AdTrace.onCreate(config)
        (context as Application).registerActivityLifecycleCallbacks(
            AdTraceActivityCallbacks()
        )
        AdTrace.onResume()
        AdTrace.setEnabled(true)
    }

    /**
     * With no dependencies, androidx.startup is not told to run any other initializer before this
     * one.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
