/*
 * Runs when a OneSignal notification arrives while the app is in the foreground. It reports a
 * displayed event built from the notification, then completes the event with that same
 * notification so OneSignal goes on to display it.
 */
package com.melvonex.app.features.notification.surtur

import analytics.NotificationEventReporter
import com.onesignal.OSNotificationReceivedEvent
import com.onesignal.OneSignal

class NotificationReceivedHandler : OneSignal.OSNotificationWillShowInForegroundHandler {

    override fun notificationWillShowInForeground(osNotification: OSNotificationReceivedEvent?) {
        // A null event is ignored, with neither reporting nor completion.
        if (osNotification == null) return

        val analytics = NotificationEventReporter()
        val notification = osNotification.notification
        val data = SurturNotificationData.fromOneSignalNotification(notification)
        analytics.reportDisplayed(data)
        osNotification.complete(osNotification.notification)
    }
}
