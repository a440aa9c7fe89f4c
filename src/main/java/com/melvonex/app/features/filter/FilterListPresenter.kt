/*
 * Loads the filter groups for tagId and otherData through the use case's Rx stream and reports the
 * results to a weakly held FilterListView. tagId must be set before onDataLoad. attachView must
 * come first; detachView drops the view and disposes the running load. A non-empty list goes to
 * bindFilters, an empty or null one to showListEmptyView, and errors go to onLoadFailed with a
 * mapped message.
 */
package com.melvonex.app.features.filter

import java.lang.ref.WeakReference
import javax.inject.Inject
import presenter.Presenter
import app.pages.PageStateListener
import app.core.state.ErrorCodeMapper
import timber.log.Timber
import io.reactivex.disposables.Disposable

class FilterListPresenter
@Inject constructor(
    private val getFilterListUsecase: GetFilterListUsecase,
) : Presenter {
    // Held weakly so a pending load cannot keep a destroyed fragment alive; every callback checks
    // get() for null.
    private var viewReference: WeakReference<FilterListView>? = null
    private var filterListDisposable: Disposable? = null
    var tagId: String? = null
    var otherData: String? = null


    private fun loadFilters(isRefresh: Boolean) {
        // A null otherData is sent as an empty string.
        filterListDisposable = getFilterListUsecase.execute(tagId!!, otherData ?: "")
            .doOnSubscribe {
                viewReference?.get()?.onLoadStarted()
            }
            .doFinally {
                viewReference?.get()?.onLoadFinished()
            }
            .doOnDispose {
                viewReference?.get()?.onLoadFinished()
            }
            .subscribe(
                { data ->
                    Timber.d("filterList:[%s]", data)
                    viewReference?.get()?.onLoadFinished()
                    if (!data.filterResponse.isNullOrEmpty())
                        viewReference?.get()?.bindFilters(data.filterResponse, isRefresh)
                    else viewReference?.get()?.showListEmptyView()
                },
                { t ->
                    viewReference?.get()?.onLoadFailed(ErrorCodeMapper.INSTANCE.toMessage(t))
                }
            )
    }

    override fun attachView(view: PageStateListener) {
        // The cast throws for any PageStateListener that is not a FilterListView.
        viewReference = WeakReference(view as FilterListView)
    }

    override fun detachView() {
        viewReference?.clear()
        filterListDisposable?.dispose()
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

    override fun onDataLoad(isRefresh: Boolean) {
        loadFilters(isRefresh)
    }

    override fun onRefreshData() {
        super.onRefreshData()
    }

    fun init(tagId: String) {
        this.tagId = tagId
    }
}
