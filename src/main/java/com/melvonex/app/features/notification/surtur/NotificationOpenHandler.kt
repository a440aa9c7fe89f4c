/*
 * Reacts to a user opening a OneSignal notification. It converts the notification to
 * SurturNotificationData, starts the matching screen from the application context, and then
 * reports the click. A missing item type or id opens the home screen. Otherwise the upper-cased
 * type selects a LinkType, and DeepLinkNavigator builds the intent.
 */
package com.melvonex.app.features.notification.surtur

import analytics.NotificationEventReporter
import android.content.Intent
import com.melvonex.app.app.App
import com.melvonex.app.app.IntentFactory
import com.melvonex.app.features.vitrine.models.LinkType
import com.onesignal.OSNotificationOpenedResult
import com.onesignal.OneSignal
import app.device.DeepLinkNavigator
import java.util.Locale
import logging.Logger

class NotificationOpenHandler : OneSignal.OSNotificationOpenedHandler {

    private fun openNotificationTarget(data: SurturNotificationData) {
        try {
            // Either field null or empty falls back to home.
            val intent: Intent? = if (data.itemType.isNullOrEmpty() || data.itemId.isNullOrEmpty()) {
                IntentFactory.createHomeIntent()
            } else {
                // For example, type "movie" is looked up as "MOVIE". A name with no matching
                // constant makes valueOf throw, which the catch below logs, so nothing opens.
                val linkType = LinkType
                    .valueOf(
                        data.itemType
                            .uppercase(Locale.ROOT)
                    )
                DeepLinkNavigator.createIntent(
                    linkType = linkType,
                    id = data.itemId,
                    title = data.title,
                    context = App.instance
                )
            }

            // NEW_TASK is needed because App.instance is an application context, not an activity.
            intent?.flags = (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            App.instance.startActivity(intent)
        } catch (e: Exception) {
            Logger.e(e, "while opening notification")
        }
    }

    override fun notificationOpened(result: OSNotificationOpenedResult?) {
        Logger.i("onesignal received notification ${result?.notification}")
        if (result != null) {
            result.notification?.let {
                val data = SurturNotificationData.fromOneSignalNotification(it)
                openNotificationTarget(data)
                // Reported even when opening failed, since openNotificationTarget catches its own
                // errors.
                NotificationEventReporter().reportClicked(data)
            }
        }
    }
}
