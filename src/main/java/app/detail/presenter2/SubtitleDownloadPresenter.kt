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
import ud.a_2
import views.BaseView
import views.SubtitleDownloadView
import wa.J_2
import za.b_2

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
     * Keyed by movie uid, so one subtitle download per movie can be tracked and cancelled.
     */
    private val subscriptions: HashMap<String?, b_2?> = HashMap()

    fun attachView(view: BaseView) {
        this.view = WeakReference(view as SubtitleDownloadView)
    }

    fun cancelSubtitleDownload(subtitleDownloadArg: SubtitleDownloadArg?) {
        if (subtitleDownloadArg != null) {
            val disposable: b_2? = subscriptions.get(subtitleDownloadArg.movieUid)
            if (disposable != null) {
                disposable.dispose()
                // The entry is removed only when a disposable was found; otherwise the view is not
                // notified.
                subscriptions.remove(subtitleDownloadArg.movieUid)
                view?.get()?.showSubtitleCancelled(subtitleDownloadArg)
            }
        }
    }

    fun startSubtitleDownload(subtitleDownloadArg: SubtitleDownloadArg) {
        view?.get()?.showSubtitleDownloaded(subtitleDownloadArg)
        // The folder is created before the file is named, so the sink below can open it.
        val folder: File = SubtitleLoader.getSubtitleFolder2(subtitleDownloadArg.movieUid)
        folder.mkdirs()
        // The file name is the subtitle language plus ".vtt", so a second language for the same
        // movie writes a separate file.
        val file = File(folder, subtitleDownloadArg.subLang.toString() + ".vtt")
        subtitleDownloadUsecase.setSubtitleUrl(subtitleDownloadArg.subUrl)
        subscriptions.put(
            subtitleDownloadArg.movieUid,
            subtitleDownloadUsecase.loadSubtitle()
                .o { response: Response<ResponseBody> ->
                    a_2.a.c(
                        "downloadThread:[%s]",
                        Thread.currentThread().name
                    )
                    try {
                        val sink = file.sink().buffer()
                        // With no body the file is created and closed empty, and success is still
                        // reported.
                        response.body()?.let {
                            sink.writeAll(it.source())
                        }
                        sink.close()
                        J_2.q(file)
                    } catch (e: Exception) {
                        a_2.a.e(
                            e,
                            "while zdownloading post file"
                        )
                    }
                    // The file is emitted even when writing failed, so an I/O error reaches the
                    // success callback, not the error one.
                    J_2.q(file)
                }
                .s(AndroidSchedulers.mainThread())
                .t(
                    { file: File? ->
                        a_2.a.c(
                            "subtitle_downloaded:[%s]",
                            file
                        )
                        view?.get()?.showSubtitleDownloading(subtitleDownloadArg)
                        view?.get()?.showSubtitleRetry(subtitleDownloadArg)
                    }, { error: Throwable ->
                        a_2.a.e(error, " while downloading subtitle")
                        view?.get()?.showSubtitleDownloading(subtitleDownloadArg)
                        view?.get()
                            ?.showSubtitleError(errorFormatter.get().toStringResource(error), subtitleDownloadArg)
                    })
        )
    }
}
