/*
 * Implementers write onDataLoad once and branch on refresh. An override of onCreate or
 * onRefreshData that does not call onDataLoad skips that load.
 */
package presenter

import app.pages.PageStateListener

/**
 * A screen's presenter. The view attaches and detaches, lifecycle calls are passed on, and
 * onDataLoad loads the screen's data: first from onCreate, then again, refreshing, from
 * onRefreshData.
 */
interface Presenter {
    fun attachView(view: PageStateListener)

    fun detachView()

    fun onCreate() {
        onDataLoad(false)
    }

    fun onStart()

    fun onStop()

    fun onPause()

    fun onDataLoad(refresh: Boolean)

    fun onRefreshData() {
        onDataLoad(true)
    }
}
