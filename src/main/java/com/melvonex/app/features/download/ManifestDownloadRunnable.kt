/*
 * Looks up the playback data for the task's movie through a Hilt-provided SubtitleFetcher, then
 * reports the outcome back to the task as a numeric state. The caller builds the runnable with
 * create(), which supplies the HlsDownloadTask that every step reads from and writes to. run()
 * records the current thread, lowers its priority, and subscribes to the fetch. The subscription
 * callbacks set the task to 403 when the download limit is exceeded, to -1 on an empty stream or
 * an error, and to 1 on success.
 */
package com.melvonex.app.features.download

import app.domain.actions.SubtitleFetcher
import android.os.Process
import android.text.TextUtils
import com.melvonex.app.app.App
import com.melvonex.app.model.MovieOffact
import com.melvonex.app.models.entities.NewMovie
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import org.json.JSONObject
import timber.log.Timber

/**
 * A class, instances of which are passed to Thread objects to perform multi-threaded processing of
 * HLS streams.
 */
class ManifestDownloadRunnable : Runnable {
    /**
     * Must be assigned before run(), because any access while unset throws; create() is the path
     * that assigns it.
     */
    lateinit var hlsDownloadTask: HlsDownloadTask


    /**
     * Callback surface through which run() reads the movie and reports its progress, header,
     * result and errors.
     */
    interface HlsDownloadTask {
        fun setState(state: Int)
        fun setRunningThread(thread: Thread?)
        fun getMovie(): NewMovie
        fun setDownloadHeader(downloadHeader: String?)
        fun setOffact(movieOffact: MovieOffact?)
        fun showError(errorMessage: String)
    }

    /**
     * Perform the HLS manifest download
     */
    override fun run() {
        Timber.tag("ManifestDownloadRunnable")

        // Stores the current Thread in the task
        hlsDownloadTask.setRunningThread(Thread.currentThread())

        // Sets the thread's priority to "background"
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)

        // A movie without a uid returns here, before the try block.
        if (hlsDownloadTask.getMovie().uid == null) return
        try {
            // Check if the current Thread has been interrupted
            if (Thread.interrupted()) {
                throw InterruptedException()
            }

            // Marks the task as downloading
            hlsDownloadTask.setState(0)

            // The entry point is resolved from the application-wide singleton graph on every run,
            // not injected.
            val downloadEntryPoint = EntryPointAccessors.fromApplication(
                App.instance.applicationContext,
                DownloadEntryPoint::class.java
            )
            val repository = downloadEntryPoint.getRepository()
            repository.subtitleUrl = hlsDownloadTask.getMovie().uid!!
            val loadSubtitle = repository.execute()
            // Only the first element of the emitted list is examined.
            loadSubtitle.subscribe({ movieOffacts ->
                val movieOffact = movieOffacts!!.first()!!

                if (movieOffact.downloadExceeded()) {
                    hlsDownloadTask.showError(movieOffact.errorMessage.orEmpty())
                    hlsDownloadTask.setState(403)
                } else {
                    if (movieOffact.stream == null || movieOffact.stream?.isEmpty()==true) {
                        hlsDownloadTask.setState(-1)
                    } else {
                        // When offact is empty the header stays an empty JSON object, serialised
                        // as "{}".
                        val header = JSONObject()
                        try {
                            if (!TextUtils.isEmpty(movieOffact.offact)) {
                                header.put("offact", movieOffact.offact)
                                header.put("file_type", "video")
                                header.put("player_type", "modern")
                            }
                        } catch (ignored: Exception) {
                        }
                        // The header and offact are stored before state 1 is set.
                        hlsDownloadTask.setDownloadHeader(header.toString())
                        hlsDownloadTask.setOffact(movieOffact)
                        hlsDownloadTask.setState(1)
                    }
                }
            }, {
                // Any failure of the fetch is reported as -1, the same code as an empty stream.
                hlsDownloadTask.setState(-1)
            })

        } catch (e: InterruptedException) {

        } finally {
            // Sets the reference to the current Thread to null, releasing its storage
            hlsDownloadTask.setRunningThread(null)

            // Clears the thread's interrupt flag
            Thread.interrupted()
        }
    }

    @EntryPoint
    @InstallIn(dagger.hilt.components.SingletonComponent::class)
    interface DownloadEntryPoint {

        fun getRepository(): SubtitleFetcher

    }

    companion object FACTORY {
        /**
         * Builds the runnable and sets hlsDownloadTask, so run() can use the task.
         */
        fun create(hlsDownloadTask: HlsDownloadTask): ManifestDownloadRunnable {
            val runnable = ManifestDownloadRunnable()
            runnable.hlsDownloadTask = hlsDownloadTask
            return runnable
        }
    }
}
