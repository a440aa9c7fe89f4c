/*
 * Downloads subtitle files into a per-movie folder and reports progress to a weakly held
 * SubtitleDownloadView. startSubtitleDownload sets the URL on the downloader, writes the response
 * body to a .vtt file named after the language, and stores the running subscription by movie uid
 * so cancelSubtitleDownload can dispose it. The view hears of each download as downloading, then
 * as downloaded, failed or cancelled.
 */
package app.detail.presenter2

import app.core.state.ErrorMapper
import app.domain.actions.CachedParamsSource
import app.domain.actions.SubtitleDownloader
import app.domain.actions.SubtitleFetcher
import com.melvonex.app.commons.SubtitleDownloadArg
import com.melvonex.app.features.download.SubtitleLoader
import dagger.Lazy
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import java.lang.ref.WeakReference
import javax.inject.Inject
import okhttp3.ResponseBody
import okio.buffer
import okio.sink
import retrofit2.Response
import timber.log.Timber
import views.BaseView
import views.SubtitleDownloadView
import io.reactivex.Single
import io.reactivex.disposables.Disposable

class SubtitleDownloadPresenter @Inject constructor(
    mSubtitleDownloadUsecase: SubtitleDownloader,
    mGetDownloadLinkValidationUsecase: CachedParamsSource,
    mGetVideoOffactUsecase: SubtitleFetcher,
    errorFormatter: Lazy<ErrorMapper>,
) : BasePurchasePresenter {

    private var view: WeakReference<SubtitleDownloadView>? = null
    private val subtitleDownloadUsecase: SubtitleDownloader = mSubtitleDownloadUsecase
    private val downloadLinkValidationUsecase: CachedParamsSource = mGetDownloadLinkValidationUsecase
    private val getVideoOffactUsecase: SubtitleFetcher = mGetVideoOffactUsecase
    private val errorFormatter: Lazy<ErrorMapper> = errorFormatter
    /**
     * One entry per movieUid; put replaces any earlier handle for the same uid, and entries are
     * removed only on cancel.
     */
    private val subscriptions: HashMap<String?, Disposable?> = HashMap()

    fun attachView(view: BaseView) {
        this.view = WeakReference(view as SubtitleDownloadView)
    }

    /**
     * A null argument, or a uid with no stored handle, does nothing and the view is not told.
     */
    fun cancelSubtitleDownload(subtitleDownloadArg: SubtitleDownloadArg?) {
        if (subtitleDownloadArg != null) {
            val disposable: Disposable? = subscriptions.get(subtitleDownloadArg.movieUid)
            if (disposable != null) {
                disposable.dispose()
                subscriptions.remove(subtitleDownloadArg.movieUid)
                view?.get()?.showSubtitleCancelled(subtitleDownloadArg)
            }
        }
    }

    fun startSubtitleDownload(subtitleDownloadArg: SubtitleDownloadArg) {
        view?.get()?.showSubtitleDownloading(subtitleDownloadArg)
        // mkdirs creates the folder if it is missing; for subLang "en" the target is en.vtt inside
        // it.
        val folder: File = SubtitleLoader.getSubtitleFolder2(subtitleDownloadArg.movieUid)
        folder.mkdirs()
        val file = File(folder, subtitleDownloadArg.subLang.toString() + ".vtt")
        // Set on the downloader before loadSubtitle() is called, as a property of the injected use
        // case.
        subtitleDownloadUsecase.setSubtitleUrl(subtitleDownloadArg.subUrl)
        subscriptions.put(
            subtitleDownloadArg.movieUid,
            subtitleDownloadUsecase.loadSubtitle()
                .o { response: Response<ResponseBody> ->
                    Timber.e(
                        "downloadThread:[%s]",
                        Thread.currentThread().name
                    )
                    try {
                        // Opening the sink creates or truncates the file; with no response body
                        // nothing is written and an empty file is left.
                        val sink = file.sink().buffer()
                        response.body()?.let {
                            sink.writeAll(it.source())
                        }
                        sink.close()
                        Single.just(file)
                    } catch (e: Exception) {
                        Timber.e(
                            e,
                            "while zdownloading post file"
                        )
                        // Write failures become an error result, which the error callback below
                        // shows.
                        return@o Single.error<File>(e)
                    }
                    // The file is emitted only when writing succeeded; an I/O error reaches the
                    // error callback.
                    Single.just(file)
                }
                .s(AndroidSchedulers.mainThread())
                .t(
                    { file: File? ->
                        Timber.e(
                            "subtitle_downloaded:[%s]",
                            file
                        )
                        // The downloading state is sent again before the final state in both
                        // callbacks.
                        view?.get()?.showSubtitleDownloading(subtitleDownloadArg)
                        view?.get()?.showSubtitleDownloaded(subtitleDownloadArg)
                    }, { error: Throwable ->
                        Timber.e(error, " while downloading subtitle")
                        view?.get()?.showSubtitleDownloading(subtitleDownloadArg)
                        // The error is turned into a string resource by the lazily created mapper
                        // before being shown.
                        view?.get()
                            ?.showSubtitleError(errorFormatter.get().toStringResource(error), subtitleDownloadArg)
                    })
        )
    }
}
