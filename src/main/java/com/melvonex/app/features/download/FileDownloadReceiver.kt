/*
 * Handles a finished download. It prepares the private videos folder, passes the file id to
 * EncryptedVideoFiles, posts a completion notification, and then asks for the movie's offact data.
 * SubtitleFetcher is keyed by the uid part of the file id. The download_alert text of the first
 * returned item, when it is not empty, is passed on to DownloadFinishUseCase.
 */
package com.melvonex.app.features.download

import app.domain.actions.DownloadFinishUseCase
import app.domain.actions.SubtitleFetcher
import com.melvonex.app.R
import com.melvonex.app.app.App
import com.melvonex.app.model.MovieOffact
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Random
import javax.inject.Inject
import app.device.ByteEncoder
import app.device.FormatUtils
import timber.log.Timber

@AndroidEntryPoint
class FileDownloadReceiver : BaseDownloadReceiver() {

    @Inject
    lateinit var getVideoOffactUsecase: SubtitleFetcher

    @Inject
    lateinit var getDownloadFinishedUsecase: DownloadFinishUseCase

    /**
     * Writes 1024 random bytes to videos/ under a name that ByteEncoder derives from 12 random
     * characters; any IOException is ignored.
     */
    private fun writeDummyVideoFile() {
        val bytes = FormatUtils.randomString(12).toByteArray()
        val videoFileName = App.instance!!.filesDir.toString() + "/videos/" + ByteEncoder.encode(
            bytes)
        try {
            val dummy = File(videoFileName)
            dummy.createNewFile()
            val dummy_data = ByteArray(1024)
            Random().nextBytes(dummy_data)
            val fileOutputStream = FileOutputStream(dummy)
            fileOutputStream.write(dummy_data)
            fileOutputStream.close()
        } catch (e: IOException) {
        }
    }

    /**
     * The folder must exist before the .nomedia file can be created in it; failures are ignored
     * and the random file is still written.
     */
    private fun ensureVideosFolder() {
        try {
            File(App.instance!!.filesDir.toString() + "/videos/").mkdirs()
            File(App.instance!!.filesDir.toString() + "/videos/.nomedia").createNewFile()
        }
        catch (e: IOException) {
        }
        writeDummyVideoFile()
    }

    private fun fetchOffactAndNotify(fileId: String) {
        // For "abc_720p.mp4" this gives "abc"; an id without an underscore makes indexOf return
        // -1, and substring then throws.
        val movieUid = fileId.substring(0, fileId.indexOf("_"))
        getVideoOffactUsecase.subtitleUrl = movieUid
        getVideoOffactUsecase.execute().subscribe({ downloadAlert ->
            showDownloadAlert(
                this, downloadAlert)
        }, { Timber.tag("FileDownloadReceiver").e("while signalDownloadFinished") })
    }

    private fun showDownloadAlert(fileDownloadReceiver: FileDownloadReceiver, offacts: List<MovieOffact?>?) {
        // Stops when the list is null or empty, or when the first item's download_alert is null or
        // empty.
        if (offacts?.firstOrNull()?.download_alert.isNullOrEmpty()) {
            return
        }
        fileDownloadReceiver.getDownloadFinishedUsecase.execute(
            offacts?.firstOrNull()?.download_alert.toString())
            .subscribe(
                { _ ->
                    Timber.tag("FileDownloadReceiver").i("signalDownloadFinished")
                },
                { })
    }

    /**
     * The folder is set up before encryption, and the notification is shown before the network
     * lookup begins.
     */
    override fun onDownloadFinished(fileId: String, fileName: String) {
        ensureVideosFolder()
        EncryptedVideoFiles.encryptVideo(fileId)
        DownloadNotifications.showFinishedNotification(
            App.localeUpdatedContext
                .getString(R.string.movie_download_finished, fileName), fileId)
        fetchOffactAndNotify(fileId)
    }
}
