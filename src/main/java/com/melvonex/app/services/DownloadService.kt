/*
 * Runs subtitle downloads in the background by turning start commands into calls on an injected
 * SubtitleDownloadPresenter. onCreate attaches the service as the presenter's view before any
 * command arrives, so the presenter can report back through the SubtitleDownloadView callbacks.
 * Each command is routed by its "download_type" extra and its action. createSubtitleDownloadIntent
 * builds the matching start intent.
 */
package com.melvonex.app.services

import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import base.BaseService
import com.melvonex.app.commons.SubtitleDownloadArg
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import logging.Logger
import app.detail.presenter2.SubtitleDownloadPresenter
import app.core.state.StringResource
import views.SubtitleDownloadView

@AndroidEntryPoint
class DownloadService : BaseService(), SubtitleDownloadView {
    private val downloads: MutableSet<Any> = HashSet()

    @Inject
    lateinit var mDownloadPresenter: SubtitleDownloadPresenter

    @Inject
    lateinit var mNotificationManager: NotificationManager

    override fun onCreate() {
        super.onCreate()
        // Attaching once per service instance, before onStartCommand runs, means the presenter
        // already has a view when a command reaches it.
        mDownloadPresenter.attachView(this)
        // Clears every notification this app has posted whenever the service instance is created.
        mNotificationManager.cancelAll()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val action = intent?.action
        val downloadType = intent?.getStringExtra("download_type")
        Logger.tree.log(
            "onStartCommand(), action:[%s], flags:[%d], startId:[%d], downloadType:[%s]",
            action,
            flags,
            startId,
            downloadType
        )

        if (downloadType == "subtitle_download") {
            // A subtitle command without its parcelable argument ends here with START_NOT_STICKY,
            // so the system does not restart the service for it.
            val subtitleArg = intent?.getParcelableExtra<SubtitleDownloadArg>("extra_subtitle_arg")
                ?: return Service.START_NOT_STICKY

            Logger.tree.log("subtitleArg:[%s]", subtitleArg)
            // Any other action, including a null one, is treated as a cancel.
            if ("action_start" == action) {
                mDownloadPresenter.startSubtitleDownload(subtitleArg)
            } else {
                mDownloadPresenter.cancelSubtitleDownload(subtitleArg)
            }
        } else if (downloadType == "movie_download") {

        }
        // With START_STICKY the system recreates a killed service and may call this method with a
        // null intent. downloadType is then null and no branch runs.
        return Service.START_STICKY
    }


    override fun onBind(intent: Intent?): IBinder? {
        // The service is used only through startService, so binding returns no binder.
        return null
    }

    override fun showSubtitleDownloading(subtitleDownloadArg: SubtitleDownloadArg) {

    }

    override fun showSubtitleDownloaded(subtitleDownloadArg: SubtitleDownloadArg) {

    }

    override fun showSubtitleError(error: StringResource, subtitleDownloadArg: SubtitleDownloadArg) {

    }

    override fun showSubtitleCancelled(subtitleDownloadArg: SubtitleDownloadArg) {

    }

    override fun showSubtitleRetry(subtitleDownloadArg: SubtitleDownloadArg) {

    }

    companion object {

        /**
         * Creates subtitle download intent
         */
        fun createSubtitleDownloadIntent(
            context: Context,
            subtitleDownloadArg: SubtitleDownloadArg
        ): Intent {
            // These keys and values must match the ones onStartCommand reads, or the command falls
            // through both branches.
            return Intent(context, DownloadService::class.java)
                .putExtra("extra_subtitle_arg", subtitleDownloadArg)
                .setAction("action_start")
                .putExtra(
                    "download_type",
                    "subtitle_download"
                )
        }
    }

}
