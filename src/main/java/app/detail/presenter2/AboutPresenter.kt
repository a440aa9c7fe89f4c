/*
 * Loads the about text from the config use case and passes it to a weakly held AboutView.
 * onDataLoad starts a subscription that calls onLoadStarted when it subscribes and onLoadFinished
 * when it ends. A result goes to handleAbout and an error goes to handleError. On eligible builds,
 * debug details are appended to the text, or shown alone if the load fails. Views attached after a
 * load starts miss its callbacks.
 */
package app.detail.presenter2

import app.core.state.ErrorCodeMapper
import app.domain.actions.ConfigUseCase
import app.pages.PageStateListener
import com.melvonex.app.models.entities.AboutResponse
import debug.DebugEligibility
import dagger.Lazy
import presenter.Presenter
import debuginfo.DebugInfoProvider
import java.lang.ref.WeakReference
import javax.inject.Inject
import views.AboutView
import io.reactivex.disposables.Disposable

class AboutPresenter @Inject constructor(
    private val getAboutResponseUsecase: ConfigUseCase,
    private val debugInfoProvider: Lazy<DebugInfoProvider>,
    private val debugEligibility: DebugEligibility,
) : Presenter {
    private var disposable: Disposable? = null
    private var viewRef: WeakReference<AboutView>? = null

    /**
     * Because Lazy only creates the debug provider on get(), builds that are not eligible never
     * create it. Example: about text "v1" and debug text "X" give "v1X", with no separator between
     * them.
     */
    private fun appendDebugInfo(originalAboutInfo: String): String {
        if (!debugEligibility.isEligible()) {
            return originalAboutInfo
        }
        return buildString {
            append(originalAboutInfo)
            append(
                debugInfoProvider.get().debugInfo,
            )
        }
    }

    private fun loadAbout(refresh: Boolean) {
        val about = getAboutResponseUsecase.execute()
        // Each load overwrites this field, so detachView disposes only the latest subscription.
        disposable = about
            .doOnSubscribe { disposable -> notifyLoadStarted(disposable) }
            .doFinally { notifyLoadFinished() }
            .subscribe({ handleAbout(it) }, { handleError(it) })
    }

    private fun notifyLoadStarted(d: Disposable) {
        viewRef?.get()?.onLoadStarted()
    }

    private fun notifyLoadFinished() {
        viewRef?.get()?.onLoadFinished()
    }

    private fun handleAbout(about: AboutResponse?) {
        viewRef?.get()?.onLoadFinished()
        viewRef?.get()?.showAboutInfo(
            aboutInfo = appendDebugInfo(about?.attributes?.about ?: ""),
        )
    }

    private fun handleError(e: Throwable) {
        viewRef?.get()?.onLoadFailed(ErrorCodeMapper.INSTANCE.toMessage(e))

        // On eligible builds the error is followed by the debug details alone, with no about text.
        if (debugEligibility.isEligible()) {
            val debugInfo: String = debugInfoProvider.get().debugInfo
            viewRef?.get()?.showAboutInfo(
                aboutInfo = debugInfo,
            )
        }
    }

    override fun attachView(view: PageStateListener) {
        viewRef = WeakReference(view as AboutView)
    }

    override fun detachView() {
        viewRef?.clear()
        disposable?.dispose()
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onStart() {
    }

    override fun onPause() {
    }

    override fun onStop() {
    }

    override fun onRefreshData() {
        super.onRefreshData()
    }

    override fun onDataLoad(refresh: Boolean) {
        loadAbout(refresh)
    }
}
