/*
 * Turns TrackingInfo into AdTrace events and sends them while AdTrace tracking is enabled in
 * TrackingSettings.
 */
package app.tracking2

import app.tracking.Tracker
import com.melvonex.app.commons.posDebugNotification
import com.melvonex.app.features.tracking.TrackingSettings
import com.melvonex.app.features.tracking.entities.TrackingInfo
import io.adtrace.sdk.AdTrace
import io.adtrace.sdk.AdTraceEvent
import javax.inject.Inject

class AdTraceTracker @Inject constructor() : Tracker {
    /**
     * Returns null when no event applies: a payment without a parseable fee or without a currency,
     * or any type other than PAYMENT and EVENT.
     */
    private fun buildEvent(info: TrackingInfo): AdTraceEvent? {
        var event: AdTraceEvent? = null

        when (info.type) {
            TrackingInfo.Type.PAYMENT -> {
                // The fee is a string, so "12.5" gives 12.5, while "abc" gives null and no event
                // is built.
                val amount = info.fee?.toDoubleOrNull()
                val currency = info.currency
                if (amount != null && currency != null) {
                    posDebugNotification("Adtrace event called", info.key.toString())
                    event = AdTraceEvent(info.key).apply {
                        // Revenue uses the currency's name as its currency code.
                        setRevenue(amount, currency.name)
                    }
                }
            }
            TrackingInfo.Type.EVENT -> {
                posDebugNotification("Adtrace event called", info.key.toString())
                event = AdTraceEvent(info.key)
            }
            else -> {
            }
        }
        return event
    }

    fun track(trackingInfo: TrackingInfo) {
        // The enabled check comes first, so when tracking is disabled no event is built and no
        // debug notification is posted.
        if (!TrackingSettings.isAdtraceEnabled) return

        val event = buildEvent(trackingInfo)
        if (event != null) {
            posDebugNotification("Adtrace event called", trackingInfo.key.toString())
            AdTrace.trackEvent(event)
        }
    }
}
