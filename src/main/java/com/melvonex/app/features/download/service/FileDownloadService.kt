package com.melvonex.app.features.download.service

import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.melvonex.app.app.App
import com.melvonex.app.features.download.DownloadNotifications
import com.melvonex.app.features.download.FileDownloadStatus
import receiver.BaseBroadcastReceiver

/**
 * Background download service; [updateStatus] is the channel FileDownloader reports progress through:
 * it keeps the ongoing download notification current and announces finished videos to FileDownloadReceiver.
 */
class FileDownloadService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        private const val PROGRESS_NOTIFICATION_ID = 13688

        fun updateStatus(fileId: String, downloadedBytes: Long, totalBytes: Long, subtitleName: String?, status: Int) {
            val app = App.instance
            val notificationManager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            when (status) {
                FileDownloadStatus.IN_PROGRESS, FileDownloadStatus.CHECKING -> notificationManager.notify(
                    PROGRESS_NOTIFICATION_ID,
                    DownloadNotifications.INSTANCE.createDownloadNotification(
                        fileId, subtitleName, arrayListOf(fileId), downloadedBytes, totalBytes,
                        true, status == FileDownloadStatus.IN_PROGRESS,
                    ),
                )
                else -> {
                    notificationManager.cancel(PROGRESS_NOTIFICATION_ID)
                    // Subtitle files finish silently; only the video itself counts as a finished download.
                    if (status == FileDownloadStatus.SUCCESS && subtitleName.isNullOrEmpty()) {
                        app.sendBroadcast(
                            app.createDownloadReceiverIntent().putExtra(BaseBroadcastReceiver.EXTRA_FILE_ID, fileId),
                        )
                    }
                }
            }
        }
    }
}
