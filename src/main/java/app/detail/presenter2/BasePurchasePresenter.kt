/*
 * Each attachView is expected to be matched by a later detachView.
 */
package app.detail.presenter2

import views.BaseView

/** A presenter that a screen attaches to while it is shown (PurchasePresenter, SubtitleDownloadPresenter). */
interface BasePurchasePresenter {
    fun attachView(view: BaseView)

    fun detachView()
}
