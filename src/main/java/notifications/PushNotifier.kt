/*
 * Posts one notification per push, using App.instance as the context. The click Intent names
 * GcmClickReceiver explicitly and carries the type, click URL, item id and title as extras under
 * IntentFactory keys. The PendingIntent is an immutable broadcast that updates the extras of any
 * matching one. The same id serves as both the request code and the notification id.
 */
package notifications

import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.melvonex.app.R
import com.melvonex.app.app.App
import com.melvonex.app.app.IntentFactory
import com.melvonex.app.features.notification.fcm.GcmClickReceiver

/**
 * Posts a received push on the default channel; a tap is broadcast to [GcmClickReceiver] with the
 * push's type, item, title and click URL, which opens the screen they name.
 */
object PushNotifier {
    private const val CHANNEL_ID = "DEFAULT"

    fun show(
        title: String?,
        message: String?,
        imageUrl: String?,
        color: Int,
        type: String?,
        clickUrl: String?,
        itemId: String?,
    ) {
        val context = App.instance
        // Truncating the millisecond clock to Int gives pushes different ids, so one does not
        // replace another; for example, two pushes one millisecond apart get ids one apart. Two
        // pushes in the same millisecond share an id, so the later one replaces the earlier.
        val id = System.currentTimeMillis().toInt()
        val click = Intent(context, GcmClickReceiver::class.java)
            .putExtra(IntentFactory.notificationTypeKey, type)
            .putExtra(IntentFactory.notificationChannel, clickUrl)
            .putExtra(IntentFactory.notificationItemIdKey, itemId)
            .putExtra(IntentFactory.notificationTitleKey, title)
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setColor(color)
            .setContentTitle(title)
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setAutoCancel(true)
            .setContentIntent(PendingIntent.getBroadcast(context, id, click, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
            .build()
        NotificationManagerCompat.from(context).notify(id, notification)
    }
}
