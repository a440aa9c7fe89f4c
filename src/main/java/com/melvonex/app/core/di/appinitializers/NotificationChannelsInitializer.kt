/*
 * Registers two notification channels at startup on Android 8.0 (API 26) and later, where channels
 * exist; below that create does nothing. The default channel uses the app_name string at default
 * importance, the download channel is named Download at low importance. Runs after
 * PrefsInitializer.
 */
package com.melvonex.app.core.di.appinitializers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.startup.Initializer
import com.melvonex.app.R

class NotificationChannelsInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = ContextCompat.getSystemService<NotificationManager>(
                context,
                NotificationManager::class.java
            )

            // getSystemService can return null; then no channel is created and startup continues.
            notificationManager?.let {
                createDefaultNotificationChannel(context, it)
                createDownloadNotificationChannel(it)
            }
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(PrefsInitializer::class.java)
    }

    /**
     * Only called inside the API 26 check in create.
     */
    private fun createDownloadNotificationChannel(notificationManager: NotificationManager) {
        notificationManager.createNotificationChannel(
            NotificationChannel(
                DOWNLOAD_CHANNEL_ID,
                "Download",
                NotificationManager.IMPORTANCE_LOW
            )
        )
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createDefaultNotificationChannel(
        context: Context,
        notificationManager: NotificationManager
    ) {
        notificationManager.createNotificationChannel(
            NotificationChannel(
                DEFAULT_CHANNEL_ID,
                context.getString(R.string.app_name),
                NotificationManager.IMPORTANCE_DEFAULT
            )
        )
    }


    private companion object {
        /**
         * Notifications must post with these IDs; changing one creates a new channel, and Android
         * keeps the user's settings on an existing one.
         */
        const val DEFAULT_CHANNEL_ID = "DEFAULT"
        const val DOWNLOAD_CHANNEL_ID = "DOWNLOAD"
    }
}
