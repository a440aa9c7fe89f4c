/*
 * OneSignal remote-notification hook. For each incoming notification it reports a received event
 * built from that notification, then completes the event with the unchanged notification so
 * OneSignal continues processing it. Reporting happens before completion, so the analytics call
 * runs first for every notification.
 */
package com.melvonex.app.features.notification.surtur

import analytics.NotificationEventReporter
import android.content.Context
import androidx.annotation.Keep
import com.onesignal.OSNotificationReceivedEvent
import com.onesignal.OneSignal

@Keep
class NotificationServiceExtension : OneSignal.OSRemoteNotificationReceivedHandler {

    override fun remoteNotificationReceived(
        context: Context,
        notificationReceivedEvent: OSNotificationReceivedEvent
    ) {
        val notification = notificationReceivedEvent.notification
        val analytics = NotificationEventReporter()
        val data = SurturNotificationData.fromOneSignalNotification(notification)
        analytics.reportReceived(data)
        notificationReceivedEvent.complete(notification)
    }
}
