/*
 * Turns Surtur notification events into AnalyticsFacade calls, passing the title, campaign and
 * notificationId each time. Received and clicked events also pass receivedUrl or clickedUrl, while
 * displayed passes null. The facade is taken from the application's Hilt singleton graph when the
 * reporter is constructed, so App.instance must already be set by then.
 */
package analytics

import app.analytics.AnalyticsFacade
import com.melvonex.app.app.App
import com.melvonex.app.features.notification.surtur.SurturNotificationData
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

/** Reports Surtur push notifications (received, displayed, clicked) to the app's analytics. */
class NotificationEventReporter {

    private val analytics: AnalyticsFacade =
        EntryPointAccessors.fromApplication(App.instance, AnalyticsEntryPoint::class.java).analyticsFacade()

    fun reportReceived(data: SurturNotificationData) {
        analytics.logNotificationReceive(data.title, data.campaign, data.notificationId, data.receivedUrl)
    }

    /** A notification shown in the foreground was already reported as received, so no callback URL is sent again. */
    fun reportDisplayed(data: SurturNotificationData) {
        analytics.logNotificationForeground(data.title, data.campaign, data.notificationId, null)
    }

    fun reportClicked(data: SurturNotificationData) {
        analytics.logNotificationOpen(data.title, data.campaign, data.notificationId, data.clickedUrl)
    }

    /**
     * Lets a class built with a plain constructor, outside Hilt injection, pull the singleton
     * AnalyticsFacade.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface AnalyticsEntryPoint {
        fun analyticsFacade(): AnalyticsFacade
    }
}
