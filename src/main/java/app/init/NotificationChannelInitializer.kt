/*
 * Creates two notification channels inside runIfOreoOrAbove, matching the RequiresApi O on the
 * helper: DEFAULT, named after the app at default importance, and DOWNLOAD at low importance.
 */
package app.init

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.content.getSystemService
import com.melvonex.app.R
import javax.inject.Inject
import startup.AppInitializer
import app.ui.base.runIfOreoOrAbove

class NotificationChannelInitializer @Inject constructor() : AppInitializer {

    override fun initialize(application: Application) {
        runIfOreoOrAbove {
            createNotificationChannels(application)
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannels(application: Application) {
        // If the service is unavailable, manager is null and both channels are skipped without
        // error.
        val manager = application.getSystemService<NotificationManager>()
        // Running this on each start reuses the same ids, which Android treats as an update that
        // leaves a channel's importance unchanged.
        manager?.createNotificationChannel(
            NotificationChannel(
                "DEFAULT",
                application.getString(R.string.app_name),
                android.app.NotificationManager.IMPORTANCE_DEFAULT
            )
        )
        manager?.createNotificationChannel(
            NotificationChannel(
                "DOWNLOAD",
                "Download",
                android.app.NotificationManager.IMPORTANCE_LOW
            )
        )
    }
}
