/*
 * Drives a downloads list screen: it loads downloads from a session use case, hands them to a
 * weakly held DownloadView, and routes taps by each item's integer status to offline playback,
 * pausing, restarting the download service or refreshing the play link. Refreshing a link sets the
 * uid on the subtitle fetcher, fetches stream data, picks the stream matching the quality parsed
 * from the file id and builds a JSON header. It then reports the link, an error or a failure to
 * the view. List updates choose between a full redraw, a DiffUtil diff and a new-items display,
 * and detachView disposes the stored subscriptions.
 */
package app.detail.presenter2

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DiffUtil
import app.core.state.ErrorMapper
import app.download.store.DownloadDao
import app.device.DownloadDiffCallback
import app.domain.actions.DownloadItemUseCase
import app.domain.actions.SessionUseCase
import app.domain.actions.SubtitleFetcher
import app.download.DownloadItem
import app.offline.OfflineMovie
import app.pages.PageStateListener
import presenter.Presenter
import com.melvonex.app.features.detail.GetMovieUsecase
import com.melvonex.app.features.download.FileDownloader
import com.melvonex.app.features.download.service.FileDownloadService
import com.melvonex.app.features.offlineGallery.DownloadedGalleryMovieNotFoundException
import com.melvonex.app.model.MovieOffact
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.Lazy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import java.util.regex.Matcher
import java.util.regex.Pattern
import javax.inject.Inject
import org.json.JSONObject
import timber.log.Timber
import views.DownloadView
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable

class DownloadsPresenter @Inject constructor(
    private val getAllDownloadsUsecase: SessionUseCase,
    private val getMovieUsecase: GetMovieUsecase,
    private val getVideoOffactUsecase: SubtitleFetcher,
    private val playOfflineMovieUsecase: DownloadItemUseCase,
    private val errorFormatter: Lazy<ErrorMapper>,
) : Presenter {

    /**
     * Held weakly so the presenter does not keep the view alive; every view call goes through
     * view?.get()?, so calls made before attachView or after detachView are skipped.
     */
    private var view: WeakReference<DownloadView>? = null

    /**
     * One handle per kind of request; starting another request of the same kind overwrites the
     * stored handle, and detachView disposes whatever each one holds.
     */
    private var loadFilesDisposable: Disposable? = null
    private var offlineDisposable: Disposable? = null
    private var linkValidationDisposable: Disposable? = null
    private var downloadDisposable: Disposable? = null

    /**
     * Field-injected and lazy: the DAO is created at the first get() in removeDownload, and
     * calling removeDownload before injection throws because the property is lateinit.
     */
    @Inject
    lateinit var fileDownloadDatabase: Lazy<DownloadDao>

    private val pendingDownloads: HashMap<Any, Any> = HashMap()

    override fun attachView(view: PageStateListener) {
        // The cast throws ClassCastException if the listener is not a DownloadView.
        this.view = WeakReference(view as DownloadView)
    }

    override fun detachView() {
        // Clearing the reference first stops any callback still in flight from reaching the view;
        // the handles are not nulled, and disposing one a second time has no further effect.
        this.view?.clear()
        if (loadFilesDisposable != null) {
            loadFilesDisposable!!.dispose()
        }
        if (offlineDisposable != null) {
            offlineDisposable!!.dispose()
        }
        if (linkValidationDisposable != null) {
            linkValidationDisposable!!.dispose()
        }
        if (downloadDisposable != null) {
            downloadDisposable!!.dispose()
        }
    }

    override fun onDataLoad(refresh: Boolean) {
        loadFiles(refresh)
    }

    override fun onStart() {
    }

    override fun onPause() {
    }

    override fun onStop() {}


    private fun loadFiles(refresh: Boolean) {
        // The use case yields a LiveData that the view observes itself, so later changes arrive
        // through that LiveData rather than through this subscription; errors are only logged.
        loadFilesDisposable = getAllDownloadsUsecase.execute()
            .subscribe({ result: LiveData<List<DownloadItem>> -> view?.get()?.observeDownloads(result) },
                { error: Throwable ->
                    Timber.e(
                        error,
                        "loadFilesFromDB() failed"
                    )
                })
    }


    fun startDownload(downloadFile: DownloadItem) {
        // Only status 0 and 9 act here: 0 opens the offline movie, 9 fetches a fresh play link,
        // and any other status does nothing.
        when (downloadFile.status) {
            0 -> {
                downloadDisposable = playOfflineMovieUsecase.execute(downloadFile)
                    .subscribe(
                        { offlineMovie: OfflineMovie -> view?.get()?.showOfflineMovie(offlineMovie) },
                        { error: Throwable ->
                            Timber.e(error, "While onPlayVideoClicked")
                            // Only this exception removes the item from the view; other playback
                            // errors are just logged.
                            if (error is DownloadedGalleryMovieNotFoundException) {
                                view?.get()?.removeDownload(downloadFile)
                            }
                        })
            }
            9 -> {
                requestPlayLink(downloadFile)
            }
        }
    }

    private fun requestPlayLink(downloadItem: DownloadItem?) {
        // A null item returns at once without touching the view.
        if (downloadItem == null) {
            return
        }
        val filePath = downloadItem.name
        var downloadLink = downloadItem.fileId
        // For a file id such as "abc_720.mp4", the part before the first underscore ("abc") is the
        // uid given to the fetcher, and the pattern below captures "720" as the wanted quality
        // profile.
        val uid = downloadLink.split("_")[0]
        // The greedy .* makes the capture start after the last underscore, so "a_b_480.mp4" yields
        // "480"; with no match the quality stays empty and the first stream is kept unless a
        // stream's profile is also empty.
        val pattern: Pattern = Pattern.compile(".*_(.+).mp4")
        val matcher: Matcher = pattern.matcher(downloadLink)
        var selectedQuality: String? = ""
        if (matcher.find()) {
            selectedQuality = matcher.group(1)
        }
        Timber.d("downloadLink:[%s], downloadId:[%s], selectedQ:[%s]", filePath, downloadLink, selectedQuality)
        view?.get()?.showDownloadProgress()
        // Assigned to the fetcher before execute() is called below; it is a property on the
        // injected use case, so it stays set for later calls.
        getVideoOffactUsecase.subtitleUrl = uid

        linkValidationDisposable = getVideoOffactUsecase.execute()
            .flatMap { list: ArrayList<MovieOffact?>? ->
                var result: Pair<String?, String?> = Pair("", "")
                // A null or empty list, or a null first element, throws here and ends in the error
                // callback below.
                val videoOffact: MovieOffact = list!!.first()!!
                // Without streams or an offact value the result stays ("", ""), which the
                // subscriber logs as a failed update.
                if (videoOffact.stream != null && videoOffact.stream
                        .isNotEmpty() && !videoOffact.offact.isNullOrEmpty()
                ) {
                    // Defaults to the first stream, then the loop replaces it with the first
                    // stream whose profile equals the parsed quality.
                    downloadLink = videoOffact.stream!![0].src!!
                    for (s in videoOffact.stream) {
                        // find matching file for correct profile
                        if (s.profile == selectedQuality) {
                            Timber.d(
                                "matchedLink:[%s]",
                                s.src
                            )
                            downloadLink = s.src!!
                            break
                        }
                    }
                    // The header is the JSON text of offact, file_type "video" and player_type
                    // "modern"; a failed put is logged and whatever was already added is still
                    // sent.
                    val json = JSONObject()
                    try {
                        if (!TextUtils.isEmpty(videoOffact.offact)) {
                            json.put("offact", videoOffact.offact)
                            json.put("file_type", "video")
                            json.put("player_type", "modern")
                        }
                    } catch (e: Exception) {
                        Timber.d(e, "while making header")
                    }
                    result = Pair(downloadLink, json.toString())
                }
                // An error-typed response overrides the result with ("error", errorMessage), so
                // the subscriber can tell it apart by the first value.
                Single.just(if ("error" == videoOffact.type) Pair(videoOffact.type, videoOffact.errorMessage) else result)
            }
            .subscribe(
                { validation: Pair<String?, String?> ->
                    Timber.i("linkValidationResult:[%s]", validation)
                    val link: String? = validation.first
                    // Both values must be non-empty to reach the view: ("error", message) shows a
                    // download error, any other link updates the item with link and header, and an
                    // empty value is only logged.
                    if (!link.isNullOrEmpty()) {
                        val header = validation.second
                        if (!header.isNullOrEmpty()) {
                            Timber.d("linkUpdateSucceeded to:[%s])", validation)
                            if ("error" == link) {
                                view?.get()?.showDownloadError(downloadItem, header)
                            } else {
                                view?.get()?.updateDownloadLink(downloadItem, link, header)
                            }
                        } else {
                            Timber.i("linkUpdate failed")
                        }
                    } else {
                        Timber.i("linkUpdate failed")
                    }
                    // Runs after every successful emission, whether or not the link was updated.
                    view?.get()?.showDownloadRetry()
                }, { error: Throwable ->
                    Timber.i(error, "linkValidation()")
                    FirebaseCrashlytics.getInstance().recordException(error)
                    // After a failure the view switches to its empty state 1200 ms later,
                    // delivered on the main thread.
                    Observable.timer(1200, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { view?.get()?.showDownloadEmpty() }
                })
    }

    /**
     * Deletes the stored record by file id and local path, then the download by file id, then
     * passes the item to the view.
     */
    fun removeDownload(downloadFile: DownloadItem) {
        fileDownloadDatabase.get().deleteFile(
            downloadFile.fileId,
            downloadFile.localPath
        )
        FileDownloader.deleteDownload(downloadFile.fileId)
        view?.get()?.showDownloadItem(downloadFile)
    }

    fun handleDownloadAction(downloadFileModel: DownloadItem) {
        when (downloadFileModel.status) {
            // Statuses 7 and 6 pause; 5 restarts the download service with every stored field and
            // the source tag "downloads_list_play"; 9, 1 and 2 fetch a new play link; others do
            // nothing.
            7, 6 -> {
                FileDownloadService.pauseDownload(
                    downloadFileModel.fileId,
                    downloadFileModel.localPath
                )
            }

            5 -> {
                FileDownloadService.startDownloadService(
                    downloadFileModel.isReady,
                    downloadFileModel.extra,
                    downloadFileModel.isHighPriority,
                    downloadFileModel.fileId,
                    downloadFileModel.name,
                    downloadFileModel.url,
                    downloadFileModel.category,
                    "downloads_list_play",
                    downloadFileModel.isRetryEnabled,
                    downloadFileModel.subtitle,
                    downloadFileModel.startTime,
                    downloadFileModel.endTime,
                    downloadFileModel.createdAt,
                    downloadFileModel.errorMessage,
                    downloadFileModel.isVideo
                )
            }

            9, 1, 2 -> {
                requestPlayLink(downloadFileModel)
            }

            else -> {}
        }
    }

    fun updateDownloadList(oldDownloadList: ArrayList<DownloadItem>, list: List<DownloadItem>?) {
        // onLoadStarted and onLoadFinished bracket every call, even when the new list is null.
        view?.get()?.onLoadStarted()
        if (list != null) {
            val largerList: Boolean = list.size > oldDownloadList.size
            val smallerList: Boolean = oldDownloadList.size > list.size

            // With an old list of 3 items: a new list of 4 (or any list when the old one is empty)
            // is shown whole; 3 items with the same file ids at each position are diffed; 3 other
            // items are shown as new downloads; 2 items change nothing.
            if (oldDownloadList.isEmpty() || largerList) {
                view?.get()?.showDownloadList(list)
            } else if (!smallerList) {
                if (areDownloadListsSame(list, oldDownloadList)) {
                    val downloadView = view?.get()
                    if (downloadView != null) {
                        // The diff is computed synchronously on the calling thread, and only while
                        // a view is still attached.
                        val callback: DiffUtil.Callback = DownloadDiffCallback(oldDownloadList, list)
                        val diffResult: DiffUtil.DiffResult = DiffUtil.calculateDiff(callback)
                        downloadView.applyDiffResult(diffResult)
                    }
                } else {
                    view?.get()?.showNewDownloads(list)
                }
            }
        }

        view?.get()?.onLoadFinished()
    }

    /**
     * Compares file ids position by position; the only caller passes lists of equal size, and
     * positions come from indexOf, so an item equal to an earlier one is checked at the earlier
     * index.
     */
    private fun areDownloadListsSame(list: List<DownloadItem>, oldList: List<DownloadItem>): Boolean {
        for (downloadFile in list) {
            if (oldList.get(list.indexOf(downloadFile)).fileId != downloadFile.fileId) {
                return false
            }
        }
        return true
    }

}
