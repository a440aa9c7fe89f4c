/*
 * Receives Firebase push messages and either hands them to WebEngage or shows them itself.
 * onMessageReceived logs the payload. It then sends messages whose "source" is "webengage" to the
 * WebEngage SDK and every other message to processRemoteMessage2. That method reads the title,
 * body, item id, type, image and two URLs from the data map, shows a notification through
 * PushNotifier, and then reports the view URL through the injected use case. onNewToken passes
 * each new registration token to WebEngage.
 */
package com.melvonex.app.features.notification.fcm

import app.domain.actions.NotificationVisitUseCase
import androidx.core.content.ContextCompat
import androidx.annotation.Keep
import com.melvonex.app.R
import com.google.firebase.messaging.RemoteMessage
import com.webengage.sdk.android.WebEngage
import dagger.hilt.android.AndroidEntryPoint
import com.google.firebase.messaging.FirebaseMessagingService
import javax.inject.Inject
import logging.Logger
import notifications.PushNotifier

@AndroidEntryPoint(FirebaseMessagingService::class)
@Keep
internal class AppFirebaseMessagingService : Hilt_AppFirebaseMessagingService() {

    @Inject
    lateinit var putNotificationVisitCall: NotificationVisitUseCase

    /**
     * Makes the visit call only for a non-null, non-empty URL. Success and error are both ignored,
     * and the value returned by subscribe is not kept.
     */
    private fun visitNotificationUrl(notificationViewUrl: String?) {
        notificationViewUrl
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                putNotificationVisitCall.execute(notificationViewUrl)
                    .subscribe(
                        ::onVisitSuccess,
                        { onVisitError(it) }
                    )
            }
    }

    private fun onVisitSuccess(unit: Unit) {
        /* Completed Visit Notification */
    }

    private fun onVisitError(it: Throwable) {
        /* Visit errors are ignored */
    }

    private fun hasNoContent(title: String?, message: String?): Boolean {
        // True only when both title and body are missing, so a message with either one is still
        // shown.
        return title == null && message == null
    }

    /**
     * Any exception from reading the map, resolving the color or showing the notification is
     * logged and dropped. If PushNotifier.show throws, the visit call is skipped.
     */
    private fun processRemoteMessage2(messageData: Map<String, String?>) {
        try {
            val title = messageData["title"]
            val message = messageData["body"]
            val itemId = messageData["itemid"]
            val type = messageData["type"]
            val imageUrl = messageData["image"]
            val notificationViewUrl = messageData["notification_view"]
            val clickUrl = messageData["notification_click"]
            val color = ContextCompat.getColor(this, R.color.apptheme_color)

            // Checked after the color is resolved but before anything is shown, so a message with
            // no content triggers neither a notification nor a visit call.
            if (hasNoContent(title, message)) {
                return
            }

            PushNotifier.show(title, message, imageUrl, color, type, clickUrl, itemId)
            visitNotificationUrl(notificationViewUrl)
        } catch (e: Exception) {
            Logger.e(e, "while processRemoteMessage()")
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Logger.tag("NOTIFICATION_FIREBASE").i("message:[%s]", remoteMessage.data)
        val messageData = remoteMessage.data

        Logger.tag("NOTIFICATION_FIREBASE").i(
            "message_data:[%s]",
            remoteMessage.data["message_data"]
        )

        // Only an exact, case-sensitive "webengage" source goes to the SDK. A missing or different
        // source falls through to the app's own handling.
        if (messageData.containsKey("source") && "webengage" == messageData["source"]) {
            WebEngage.get().receive(messageData)
        } else {
            processRemoteMessage2(messageData)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Logger.d("onNewToken(), token:[%s]", token)
        // Every refreshed token is handed to WebEngage as its registration id.
        WebEngage.get().setRegistrationID(token)
    }

    companion object
}
