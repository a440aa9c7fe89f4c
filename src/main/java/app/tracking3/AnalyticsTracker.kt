/*
 * Declares tracking operations for purchase and analytics JSON, WebEngage parameter maps and
 * screen views.
 */
package app.tracking3

import com.melvonex.app.features.player.ScreenViewEvents

interface AnalyticsTracker {
    fun trackPurchaseEvent(configJsonStr: String)

    fun trackWebEngageEvent(params: Map<String?, Any?>)

    fun trackAnalyticsEvent(analyticsJson: String)

    fun trackScreenView(screenViewEvents: ScreenViewEvents)
}
