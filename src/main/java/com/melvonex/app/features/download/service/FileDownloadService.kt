/*
 * Turns download requests into service intents and runs the downloads inside the service. A
 * companion starter puts the file id, link, title, header, source and, for new downloads, a Bundle
 * of row values on an ACTION_START intent. onStartCommand stores that row as QUEUED, then creates
 * and starts a FileDownloader kept in downloaders under its file id. ACTION_PAUSE removes and
 * pauses that downloader, or only marks the stored row PAUSED. Downloaders report back through the
 * static updateStatus, which needs no service instance and drives one shared progress notification
 * and the finished-download broadcast.
 */
package com.melvonex.app.features.download.service

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import androidx.core.os.bundleOf
import app.download.inject2.GeneratedComponentService
import app.download.store.DownloadDao
import com.melvonex.app.app.App
import com.melvonex.app.features.download.DownloadNotifications
import com.melvonex.app.features.download.FileDownloadStatus
import com.melvonex.app.features.download.FileDownloader
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.json.JSONObject
import receiver.BaseBroadcastReceiver

/**
 * Background download service; [updateStatus] is the channel FileDownloader reports progress through:
 * it keeps the ongoing download notification current and announces finished videos to FileDownloadReceiver.
 * Downloads are started and paused through the companion's [startDownloadService], [startDownloadPlayer]
 * and [pauseDownload], which send this service an intent; it runs one [FileDownloader] per file id.
 */
@AndroidEntryPoint
class FileDownloadService : GeneratedComponentService() {

    /**
     * Hilt injects this when the service is created; every downloader gets this same DAO, and both
     * store and the pause fallback write through it.
     */
    @Inject
    lateinit var dispatcher: DownloadDao

    private val downloaders = HashMap<String, FileDownloader>()

    /**
     * Started-only service: binding returns null, so all control goes through the intents built by
     * the companion.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Intents without a file id, including a null intent, are ignored. START_NOT_STICKY means
        // the system does not recreate the service after killing it, so interrupted downloads stay
        // as their rows last recorded them.
        val fileId = intent?.getStringExtra(EXTRA_FILE_ID) ?: return START_NOT_STICKY
        when (intent.action) {
            ACTION_START -> {
                // Only enqueue and startDownloadWithUrl send a row, so only new downloads insert;
                // startDownloadService and startDownloadPlayer put a null row and reuse the stored
                // one. The insert runs even when a downloader for this id is already active.
                intent.getBundleExtra(EXTRA_ROW)?.let { store(fileId, it) }
                // A download already running for this id keeps going instead of starting twice.
                if (downloaders[fileId]?.isActive != true) {
                    // Link, title and source come from the intent's top-level extras, not from the
                    // row. The header string is parsed into a map here, so a header that fails to
                    // parse throws inside onStartCommand before any downloader is created.
                    val downloader = FileDownloader(
                        fileId,
                        intent.getStringExtra(EXTRA_LINK),
                        intent.getStringExtra(EXTRA_TITLE),
                        intent.getStringExtra(EXTRA_SOURCE),
                        null,
                        false,
                        headersOf(intent.getStringExtra(EXTRA_HEADER)),
                        0,
                        dispatcher,
                    )
                    downloaders[fileId] = downloader
                    // The map entry is written before start2, so a pause that arrives for this id
                    // finds the downloader.
                    downloader.start2()
                }
            }
            // Without a running downloader only the stored status is changed.
            ACTION_PAUSE -> downloaders.remove(fileId)?.pause()
                ?: dispatcher.updateStatus(fileId, FileDownloadStatus.PAUSED)
        }
        return START_NOT_STICKY
    }

    /** Writes the row of a new download, QUEUED, before it starts (see [enqueue] for what each value is). */
    private fun store(fileId: String, row: Bundle) {
        // Argument order follows insertDownload; ready true is stored as "1". getLong returns 0
        // for a missing key, so the times use containsKey and an absent intro_start is stored as
        // null, not 0. A startDownloadWithUrl row has no thumb, cover or times, so those columns
        // get null and hd and cover read false.
        dispatcher.insertDownload(
            if (row.getBoolean("ready")) "1" else "0", row.getString("thumb"), row.getBoolean("hd"), fileId,
            row.getString(EXTRA_LINK), row.getString(EXTRA_TITLE).orEmpty(), row.getString("group"), row.getString(EXTRA_HEADER),
            true, FileDownloadStatus.QUEUED, row.getBoolean("cover"), row.getString("cover_url"),
            row.getLong("intro_start").takeIf { row.containsKey("intro_start") }, row.getLong("intro_end").takeIf { row.containsKey("intro_end") },
            row.getLong("cast_start").takeIf { row.containsKey("cast_start") }, row.getString("next_part"),
        )
    }

    /** The stored header is a JSON object whose entries are sent as request headers. */
    private fun headersOf(header: String?): Map<String, String> {
        val headers = HashMap<String, String>()
        if (header.isNullOrEmpty()) return headers
        // A header like {"Referer":"x"} yields the map Referer to x. Text that is not a JSON
        // object makes JSONObject throw JSONException.
        val json = JSONObject(header)
        for (key in json.keys()) {
            headers[key] = json.getString(key)
        }
        return headers
    }

    companion object {
        /**
         * One id serves every download, so each progress update replaces the last. Whichever
         * download reports last decides what the notification shows, and any final status cancels
         * it.
         */
        private const val PROGRESS_NOTIFICATION_ID = 13688
        /**
         * The row bundle reuses the link, title and header keys, so store reads those values under
         * the same names the intent uses.
         */
        private const val ACTION_START = "com.melvonex.app.download.START"
        private const val ACTION_PAUSE = "com.melvonex.app.download.PAUSE"
        private const val EXTRA_FILE_ID = "file_id"
        private const val EXTRA_LINK = "download_link"
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_HEADER = "header"
        private const val EXTRA_SOURCE = "source"
        private const val EXTRA_ROW = "row"

        /** Resumes a stored download (status PAUSED) from its stored link and header. */
        fun startDownloadService(
            isReady: Boolean,
            thumbUrl: String?,
            isHighPriority: Boolean,
            fileId: String,
            downloadLink: String?,
            title: String?,
            header: String?,
            source: String,
            isRetryEnabled: Boolean,
            subtitle: String?,
            startTime: Long?,
            endTime: Long?,
            createdAt: Long?,
            errorMessage: String?,
            isVideo: Boolean,
        ) {
            // Only the id, link, title, header and source reach the service; no row is sent, so
            // the stored row keeps its values.
            start(fileId, downloadLink, title, header, source)
        }

        /** Restarts a stored download after its link and header were refreshed (e.g. an expired link). */
        fun startDownloadPlayer(
            isReady: Boolean,
            thumbUrl: String?,
            isHighPriority: Boolean,
            fileId: String,
            downloadLink: String?,
            title: String?,
            header: String?,
            source: String,
            isRetryEnabled: Boolean,
            subtitle: String?,
            startTime: Long?,
            endTime: Long?,
            createdAt: Long?,
            errorMessage: String?,
            isVideo: Boolean,
        ) {
            // Sends the same row-less ACTION_START intent as startDownloadService.
            start(fileId, downloadLink, title, header, source)
        }

        /**
         * A new download from the title page: its row is stored (the movie's thumb, intro and cast times,
         * next part) and the file of [downloadLink] is fetched with [header].
         */
        fun enqueue(
            isReady: Boolean,
            thumbUrl: String?,
            isHd: Boolean,
            fileId: String,
            downloadLink: String?,
            title: String,
            header: String?,
            source: String,
            hasCover: Boolean,
            coverUrl: String?,
            introStart: Long?,
            introEnd: Long?,
            castStart: Long?,
            nextPartUid: String?,
        ) {
            // bundleOf puts a null under its key, which would make containsKey true in store. So
            // the times are added only when non-null; introStart 0 is then stored as 0 and
            // introStart null as null.
            val row = bundleOf(
                "ready" to isReady, "thumb" to thumbUrl, "hd" to isHd, EXTRA_LINK to downloadLink, EXTRA_TITLE to title,
                EXTRA_HEADER to header, "cover" to hasCover, "cover_url" to coverUrl, "next_part" to nextPartUid,
            )
            introStart?.let { row.putLong("intro_start", it) }
            introEnd?.let { row.putLong("intro_end", it) }
            castStart?.let { row.putLong("cast_start", it) }
            start(fileId, downloadLink, title, header, source, row)
        }

        /** One file of an HLS download (playlist or key), stored in [group] with the video's header. */
        fun startDownloadWithUrl(
            fileId: String,
            url: String,
            title: String,
            group: String,
            header: String?,
            size: Long,
            source: String,
            isReady: Boolean,
        ) {
            // The row carries the group, so each playlist or key file gets its own QUEUED row.
            start(fileId, url, title, header, source, bundleOf("ready" to isReady, EXTRA_LINK to url, EXTRA_TITLE to title, "group" to group, EXTRA_HEADER to header))
        }

        /** Pauses the running download of [fileId]; [localPath] is the stored row's path, not needed to find it. */
        fun pauseDownload(fileId: String, localPath: String?) {
            // Sent as a service start even when nothing runs, so onStartCommand can still mark the
            // stored row PAUSED.
            val app = App.instance
            app.startService(Intent(app, FileDownloadService::class.java).setAction(ACTION_PAUSE).putExtra(EXTRA_FILE_ID, fileId))
        }

        private fun start(fileId: String, downloadLink: String?, title: String?, header: String?, source: String, row: Bundle? = null) {
            val app = App.instance
            app.startService(
                Intent(app, FileDownloadService::class.java).setAction(ACTION_START)
                    .putExtra(EXTRA_FILE_ID, fileId)
                    .putExtra(EXTRA_LINK, downloadLink)
                    .putExtra(EXTRA_TITLE, title)
                    .putExtra(EXTRA_HEADER, header)
                    .putExtra(EXTRA_SOURCE, source)
                    .putExtra(EXTRA_ROW, row),
            )
        }

        /**
         * Static, so FileDownloader can call it without a reference to the service; it runs on the
         * caller's thread.
         */
        fun updateStatus(fileId: String, downloadedBytes: Long, totalBytes: Long, subtitleName: String?, status: Int) {
            val app = App.instance
            val notificationManager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            when (status) {
                // IN_PROGRESS and CHECKING post the ongoing notification; the last argument is
                // true only for IN_PROGRESS. downloadedBytes and totalBytes pass through
                // unchanged.
                FileDownloadStatus.IN_PROGRESS, FileDownloadStatus.CHECKING -> notificationManager.notify(
                    PROGRESS_NOTIFICATION_ID,
                    DownloadNotifications.INSTANCE.createDownloadNotification(
                        fileId, subtitleName, arrayListOf(fileId), downloadedBytes, totalBytes,
                        true, status == FileDownloadStatus.IN_PROGRESS,
                    ),
                )
                else -> {
                    // Every other status cancels it: SUCCESS, each failure, PAUSED, QUEUED,
                    // NOT_INITIATED and LINK_EXPIRED.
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
