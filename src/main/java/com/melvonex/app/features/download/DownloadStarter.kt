/*
 * Starts downloading one chosen stream of a movie and confirms it to the user. startDownload
 * builds a display name and file id from the movie and stream, then passes them, with the intro,
 * cover and next-part data, to FileDownloadService.enqueue. After that it shows a confirmation
 * dialog whose dismissal notifies the optional listener. Finally it closes the quality dialog that
 * was passed in.
 */
package com.melvonex.app.features.download

import android.content.Context
import androidx.core.content.ContextCompat
import app.dialog2.DismissCallback
import app.dialog2.Gravity
import app.dialog2.LegacyDialog
import app.setup.TypefaceDialogFactory
import com.melvonex.app.R
import com.melvonex.app.app.IntentFactory.createDownloadsIntent
import com.melvonex.app.features.download.service.FileDownloadService
import com.melvonex.app.model.MovieOffact
import com.melvonex.app.models.entities.NewMovie
import settings.AndroidSettings

class DownloadStarter {

    fun startDownload(
        context: Context,
        dialog: LegacyDialog,
        position: Int,
        streams: ArrayList<MovieOffact.Stream>,
        movie: NewMovie,
        hlsDownloadTask: DownloadTask,
        downloadStartListener: DownloadManager.DownloadStartListener?
    ) {
        val uid: String? = movie.uid
        // For a serial the name joins the title, season title, the localized part label and the
        // part number, e.g. "Title- Season 2 Part 3"; a missing serialInfo shows up as the text
        // null.
        var movieName: String = if (movie.is_serial) {
            movie.movie_title + "- " + movie.serialInfo?.seasonTitle + " " + context.getString(
                R.string.serial_part) + " " + movie.serialInfo?.serialPart
        } else {
            movie.movie_title.toString()
        }

        val portraitThumb = movie.movie_img_s
        val endTime: Long? = movie.castSkip?.introStartInSeconds
        val startTime: Long? = movie.castSkip?.introEndInSeconds

        val hasCover = movie.hasCover()
        val coverStartTime = movie.castSkip?.castStartInSeconds
        val nextPartUid = movie.nextSerialPart?.uid
        val coverUrl = movie.cover

        // position must be a valid index into streams, otherwise this throws before anything is
        // enqueued.
        val stream: MovieOffact.Stream = streams[position]
        val fileLink: String? = stream.src
        val profile: String? = stream.profile
        val qualitySize: Long = stream.size
        // The quality profile is added to the name, e.g. "Title (720p)".
        movieName = "$movieName ($profile)"

        // For uid "abc" and profile "720p" the id is "abc_720p.mp4"; the part before the first
        // underscore is later read back as the movie uid.
        val fileId = uid + "_" + profile + ".mp4"
        FileDownloadService.enqueue(
            AndroidSettings.isDownloadAllowed(movie),
            portraitThumb,
            movie.isHd,
            fileId,
            fileLink,
            movieName,
            hlsDownloadTask.audioInfo,
            "video_details",
            hasCover,
            coverUrl,
            endTime,
            startTime,
            coverStartTime,
            nextPartUid
        )

        val dialogBuilder = TypefaceDialogFactory.createDialog(context)
            .setMessage(R.string.downloading_this_quality)
            .setDismissListener(object : DismissCallback {
                override fun onDismiss(dialog: LegacyDialog) {
                    // The listener hears about the started download only when the confirmation
                    // dialog closes, not when the download is enqueued.
                    downloadStartListener?.onDownloadStarted(profile, qualitySize)
                }
            })
            .setPositiveText(R.string.ok_informal)
            .setPositiveColor(ContextCompat.getColor(context, R.color.colorPrimary))
            .setNeutralText(R.string.offline_gallery)
            .setNeutralColor(ContextCompat.getColor(context, R.color.colorPrimary))
            .setNeutralCallback { _, _ ->
                openOfflineGallery(
                    context)
            }.setButtonGravity(Gravity.END)
            .setCancelable(true)

        // Errors from showing the confirmation are ignored, so the passed dialog is still
        // dismissed afterwards.
        try {
            dialogBuilder.buildAndShow()
        } catch (ignore: Exception) {
        }

        // The quality dialog is dismissed only after the confirmation dialog has been shown.
        try {
            dialog.dismiss()
        } catch (ignore: Exception) {
        }
    }

    private fun openOfflineGallery(context: Context) {
        ContextCompat.startActivity(context, createDownloadsIntent(), null)
    }
}
