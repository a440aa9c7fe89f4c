/*
 * Loads payment history one page at a time into a weakly held PaymentListView. onDataLoad always
 * fetches the first page. reload asks for the next page using the forward cursor kept from the
 * last response. Each subscription reports start and finish to the view and sends its result to
 * handlePaymentList or its error to handleError. The handler stores the new paging state, shows
 * either the list or the empty view, and then signals a reset and the last page as needed.
 */
package app.detail.presenter2

import app.core.state.ErrorCodeMapper
import app.domain.actions.PaymentHistoryUseCase
import app.pages.PageStateListener
import app.pagination.ApiPagination
import com.melvonex.app.models.entities.PaymentHistoryList
import presenter.Presenter
import java.lang.ref.WeakReference
import javax.inject.Inject
import timber.log.Timber
import views.PaymentListView
import io.reactivex.disposables.Disposable

class PaymentHistoryPresenter @Inject constructor(
    private val getPaymentListUsecase: PaymentHistoryUseCase,
) : Presenter {
    private var disposable: Disposable? = null
    private var viewRef: WeakReference<PaymentListView>? = null
    /**
     * Paging state from the latest successful response. It stays null until the first page
     * arrives, and an error does not change it.
     */
    private var ui: ApiPagination? = null

    private fun loadPayments(refresh: Boolean, loadNext: Boolean) {
        // The next page is fetched only when loadNext is set, a forward cursor exists and this is
        // not a refresh. Example: a reload before any response finds ui null, so it falls back to
        // execute() and fetches the first page.
        val paymentList = if (loadNext && ui?.hasPagingForward() == true && !refresh) {
            getPaymentListUsecase.loadMore(ui?.pagingForward!!)
        } else {
            getPaymentListUsecase.execute()
        }
        disposable = paymentList
            .doOnSubscribe { disposable -> notifyLoadStarted(disposable) }
            .doFinally { notifyLoadFinished() }
            .subscribe({ handlePaymentList(refresh, it!!) }, { handleError(it) })
    }

    private fun notifyLoadStarted(d: Disposable) {
        viewRef?.get()?.onLoadStarted()
    }

    private fun notifyLoadFinished() {
        viewRef?.get()?.onLoadFinished()
    }

    private fun handlePaymentList(refresh: Boolean, paymentHistory: PaymentHistoryList) {
        // Stored before the view is updated, so the last-page check below reads this response's
        // cursor.
        ui = paymentHistory.ui
        // A null or empty list shows the empty view. Otherwise the items are passed on together
        // with the refresh flag.
        when(paymentHistory.paymentlist.isNullOrEmpty()){
            true -> viewRef?.get()?.showListEmptyView()
            else ->
                viewRef?.get()?.showPayments(
                    paymentHistory.paymentlist, refresh
                )
        }
        // After a refresh the view is told to reset its paging state, after it has already been
        // given the first page, and before the last page is marked, so the reset undoes no end.
        if (refresh) {
            viewRef?.get()?.onAllPagesReset()
        }
        // No forward cursor means the last page has been reached
        if (ui?.pagingForward.isNullOrEmpty()) {
            viewRef?.get()?.onAllPagesLoaded()
        }
        viewRef?.get()?.onLoadFinished()
    }

    private fun handleError(e: Throwable) {
        viewRef?.get()?.onLoadFailed(ErrorCodeMapper.INSTANCE.toMessage(e))
        Timber.e(e, "while loadCategoryList() in CategoryPresenter")
    }

    override fun attachView(view: PageStateListener) {
        viewRef = WeakReference(view as PaymentListView)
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

    /**
     * Asks for the following page without a refresh. With no cursor yet, this becomes a fresh
     * first-page load.
     */
    fun reload(){
        loadPayments(refresh = false, loadNext = true)
    }

    override fun onPause() {
    }

    override fun onStop() {
    }

    override fun onRefreshData() {
        super.onRefreshData()
    }

    override fun onDataLoad(refresh: Boolean) {
        // A normal data load never pages forward. When refresh is true, the handler also sends
        // onAllPagesReset after showing the page.
        loadPayments(refresh, loadNext = false)
    }
}
