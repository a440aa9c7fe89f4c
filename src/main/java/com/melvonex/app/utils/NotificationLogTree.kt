/*
 * Turns Timber log calls into system notifications: log drops the common priorities, uses the
 * current time as the notification id and posts what createNotification builds. Each notification
 * shows the tag and full message and has a Copy action whose broadcast carries the message under
 * messageKey, which CopyNotificationReceiver reads back. Both methods use App.instance as context,
 * so it must be set before anything is logged.
 */
package com.melvonex.app.utils

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationCompat.BigTextStyle
import androidx.core.content.ContextCompat
import com.melvonex.app.R
import com.melvonex.app.app.App
import timber.log.Timber
import kotlin.math.abs

class NotificationLogTree : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Only priorities other than these five, such as Log.ASSERT, go on to post a notification.
        if (priority == Log.VERBOSE || priority == Log.DEBUG || priority == Log.INFO || priority == Log.WARN || priority == Log.ERROR) return;
        // toInt keeps the low 32 bits of the millisecond time, so two logs in the same millisecond
        // share an id and the second replaces the first.
        val id = System.currentTimeMillis()
        val akaTag = tag ?: "emptyTag"
        val context = App.instance
        val manager = ContextCompat.getSystemService(context, NotificationManager::class.java)
        manager?.notify(id.toInt(), createNotification(akaTag, message, id))
    }

    companion object {
        private val priorityKey = "priority"
        private val tagKey = "tag"

        private val actionKey = "DEBUG_NOTIF_ACTION"
        val messageKey = "message"

        private fun createNotification(tag: String, msg: String, time: Long): Notification {
            val context: Context = App.instance
            // The Copy PendingIntent uses abs(msg.hashCode()) as its request code, so equal
            // messages share one PendingIntent, and FLAG_UPDATE_CURRENT refreshes its extras.
            return NotificationCompat.Builder(context, "DEFAULT")
                .setContentTitle(tag)
                .setContentText(msg) // MAYBE USE ICON ACCORDING TO PRIORITY OR TAG
                .setSmallIcon(R.drawable.ic_action_info_outline)
                .addAction(
                    android.R.drawable.ic_btn_speak_now,
                    "Copy",
                    PendingIntent.getBroadcast(
                        context,
                        abs(msg.hashCode()),
                        Intent(actionKey)
                            .putExtra(messageKey, msg)
                            .putExtra(tagKey, tag),
                        PendingIntent.FLAG_IMMUTABLE or
                                PendingIntent.FLAG_UPDATE_CURRENT
                    )
                )
                .setStyle(
                    BigTextStyle()
                        .bigText(msg)
                        .setBigContentTitle(tag)
                        .setSummaryText("DebugTree")
                )
                .build()
        }


    }
}
