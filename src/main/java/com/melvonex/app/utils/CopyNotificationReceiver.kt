/*
 * Takes the message extra from an incoming broadcast, copies it to the clipboard as plain text and
 * shows it in a long toast.
 */
package com.melvonex.app.utils

import androidx.annotation.Keep
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.Toast

@Keep
class CopyNotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // Reads the key NotificationLogTree puts on its Copy action intent; a null intent gives a
        // null message.
        val message = intent?.getStringExtra(NotificationLogTree.messageKey)
        val clipboard =
            context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val clip = ClipData.newPlainText("DebugTree", message)
        clipboard?.setPrimaryClip(clip)
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }
}
