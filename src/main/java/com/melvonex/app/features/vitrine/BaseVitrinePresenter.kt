/*
 * Abstract Presenter base that subclasses complete with init, loadMore and onRetry; its two
 * overrides only call super.
 */
package com.melvonex.app.features.vitrine

import presenter.Presenter

abstract class BaseVitrinePresenter : Presenter {

    override fun onCreate() {
        super.onCreate()
    }

    abstract fun init(title: String?, subtitle: String? = null)

    abstract fun loadMore()

    abstract fun onRetry()
    override fun onRefreshData() {
        super.onRefreshData()
    }
}
