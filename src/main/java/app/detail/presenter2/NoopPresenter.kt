/*
 * Presenter that keeps a weak GenericView reference on attach and does nothing on every other
 * lifecycle or data-load call.
 */
package app.detail.presenter2

import app.pages.PageStateListener
import presenter.Presenter
import java.lang.ref.WeakReference
import javax.inject.Inject
import views.GenericView

class NoopPresenter @Inject constructor() : Presenter {

    private var viewRef: WeakReference<GenericView>? = null

    override fun onDataLoad(forceRefresh: Boolean) {
    }

    override fun onStart() {
    }

    override fun onPause() {
    }

    override fun onStop() {
    }

    override fun attachView(view: PageStateListener) {
        // Throws ClassCastException if the listener is not a GenericView.
        this.viewRef = WeakReference(view as GenericView)
    }

    override fun detachView() {
    }
}
