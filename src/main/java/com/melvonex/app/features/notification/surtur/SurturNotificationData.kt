/*
 * Flat, nullable view of a OneSignal notification used for routing and analytics. Title, body and
 * notification id come from the notification itself. Item id, type, campaign, utm and the two
 * callback URLs come from its additionalData JSON.
 */
package com.melvonex.app.features.notification.surtur

import com.onesignal.OSNotification

data class SurturNotificationData(
    val title: String? = null,
    val description: String? = null,
    val itemType: String? = null,
    val itemId: String? = null,
    val utm: String? = null,
    val campaign: String? = null,
    val notificationId: String? = null,
    val receivedUrl: String? = null,
    val clickedUrl: String? = null
) {
    companion object {
        fun fromOneSignalNotification(osNotification: OSNotification): SurturNotificationData {
            // If additionalData is null, every field read from it becomes null, except the two
            // callback URLs.
            osNotification.additionalData.run {
                return SurturNotificationData(
                    itemId = this?.opt("itemid")?.toString(),
                    campaign = this?.opt("notification_campaign")?.toString(),
                    utm = this?.opt("notification_utm")?.toString(),
                    itemType = this?.opt("type")?.toString(),
                    title = osNotification.title,
                    description = osNotification.body,
                    notificationId = osNotification.notificationId,
                    receivedUrl = this?.opt("cb_recieve").toString(),
                    clickedUrl = this?.opt("cb_click").toString()
                )
            }
        }
    }
}
