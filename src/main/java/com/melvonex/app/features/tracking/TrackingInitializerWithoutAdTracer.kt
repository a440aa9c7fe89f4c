/*
 * Sets up tracking without AdTrace: it runs the shared TrackingSetup, clears the AdTrace flag in
 * TrackingSettings and disables the SDK without configuring it.
 */
package com.melvonex.app.features.tracking

import android.content.Context
import androidx.startup.Initializer
import com.melvonex.android.analysis.models.TrackingSettings
import io.adtrace.sdk.AdTrace
import unnamed.TrackingSetup

class TrackingInitializerWithoutAdTracer : Initializer<Unit> {
    override fun create(context: Context) {
        TrackingSetup(context).start()

        TrackingSettings.adtraceEnabled = false
        AdTrace.setEnabled(false)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
