/*
 * Loads a paged vitrine list for a tag and an optional filter, turns each section of the response
 * into list-row UI models, and hands them to a weakly held view. Every entry point (onDataLoad,
 * loadMore, onStart, onResume, onRetry) ends in loadVitrine. loadVitrine either rebuilds rows from
 * the response kept in the view's view model, or fetches through getRequest, stores the result in
 * the view model, and builds the rows with createDataUiModel. The shared nextPageUrl decides
 * whether getRequest asks for the first page or the next one. Both the response links and
 * createDataUiModel set or clear it. init should run before loading, and attachView must run
 * before anything reaches the view.
 */
package com.melvonex.app.features.vitrine

import app.core.state.ErrorCodeMapper
import app.pages.PageStateListener
import app.setup.SectionBase
import app.ui.base.observeOnMain
import app.ui.base.subscribeOnIo
import app.vitrine.items.HeaderSliderListRow
import app.vitrine.items.LiveTvListRow
import app.vitrine.items.MovieListRow
import app.vitrine.items.PosterListRow
import app.vitrine.items.PosterRowListRow
import app.vitrine.items.PosterTrailerListRow
import app.vitrine.items.SingleMovieListRow
import app.vitrine.items.TagListRow
import app.vitrine.items.UpdateListRow
import app.vitrine.items.WebViewListRow
import com.melvonex.app.features.auth.UserManager
import com.melvonex.app.features.vitrine.models.HeaderSliderWrapper
import com.melvonex.app.features.vitrine.models.HeaderWrapper
import com.melvonex.app.features.vitrine.models.LiveTvWrapper
import com.melvonex.app.features.vitrine.models.MovieTheaterWrapper
import com.melvonex.app.features.vitrine.models.MovieThumbPlayWrapper
import com.melvonex.app.features.vitrine.models.MovieThumbnailWrapper
import com.melvonex.app.features.vitrine.models.PosterBrickWrapper
import com.melvonex.app.features.vitrine.models.SingleMovieWrapper
import com.melvonex.app.features.vitrine.models.TagWrapper
import com.melvonex.app.features.vitrine.models.VitrineMoreType
import com.melvonex.app.features.vitrine.models.VitrineResponse
import com.melvonex.app.models.entities.ListDataItem
import timber.log.Timber
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import javax.inject.Inject

open class VitrinePresenter @Inject constructor() :
    BaseVitrinePresenter() {

    /**
     * execute loads the first page for a tag, with or without a filter, and loadMore follows a
     * next-page URL.
     */
    @Inject lateinit var getVitrineListUsecase: VitrineLoader

    private var viewModelDataDisposable: Disposable? = null

    private var homeListDisposable: Disposable? = null

    /**
     * Each view call below goes through get() and becomes a no-op once the reference is cleared or
     * the view is collected.
     */
    protected var viewReference: WeakReference<VitrineView?>? = null

    /**
     * Captured at construction so that onStart can detect a sign-in or sign-out that happened
     * while the page was stopped.
     */
    private var loginStatus = UserManager.isLoggedIn()

    var tagId: String? = null
    var filterData: String? = null

    private val isBookmarkOrHistory: Boolean
        get() = tagId == "BOOKMARK" || tagId == "HISTORY"

    // Bookmark and history pages need a signed-in user.
    private val requiresSignIn: Boolean
        get() = tagId == "BOOKMARK" || tagId == "HISTORY"

    private var hasRetriedOnce: Boolean = false

    var lastCachedUpdate: ListDataItem.AppUpdate? = null

    /**
     * Null or empty means the next request fetches the first page. Any other value is passed to
     * the loader's loadMore.
     */
    protected var nextPageUrl: String? = null

    override fun attachView(view: PageStateListener) {
        // Throws ClassCastException if the listener is not a VitrineView.
        viewReference = WeakReference(view as VitrineView)
    }

    override fun detachView() {
        // The view model is cleared before the reference, because get() returns null after
        // clear(). Both pending subscriptions are then disposed.
        viewReference?.get()?.clearViewModel()
        viewReference?.clear()
        homeListDisposable?.dispose()
        viewModelDataDisposable?.dispose()
    }

    override fun init(tagId: String?, filterData: String?) {
        this.tagId = tagId
        this.filterData = filterData
    }

    override fun onDataLoad(forceLoad: Boolean) {
        // A non-forced load is skipped for signed-in bookmark and history pages, because onResume
        // already reloads them with forceUpdate on every resume.
        if (!forceLoad && isBookmarkOrHistory && UserManager.isLoggedIn()) {
            return
        }
        loadVitrine(forceLoad)
    }

    override fun loadMore() {
        Timber.d("loadMore(), nextPage:[%s]", nextPageUrl)
        if (nextPageUrl?.isNotEmpty() == true) {
            loadVitrine(forceUpdate = false, isLoadMore = true)
        }
    }

    private fun loadVitrine(forceUpdate: Boolean, isLoadMore: Boolean = false) {
        when {
            // The first branch returns early, so a signed-out bookmark or history page never
            // issues a request. The second branch empties the list before a first-page load so
            // that stale rows are not kept.
            requiresSignIn && !UserManager.isLoggedIn() -> {
                // If user is not logged in, clear any cache and ui and show login error view.
                viewReference?.get()?.clearListData()
                viewReference?.get()?.clearViewModel()
                viewReference?.get()?.showLogInErrorView()
                viewReference?.get()?.onLoadFinished()
                return
            }
            isBookmarkOrHistory && !isLoadMore -> viewReference?.get()?.clearListData()
        }
        // With retained data and a plain first load, the rows are rebuilt from the cached response
        // on an IO thread instead of being fetched again. A forced or load-more call always goes
        // to the loader.
        if (viewReference?.get()?.viewModel?.hasData() == true && !forceUpdate && !isLoadMore) {
            viewModelDataDisposable = Single.fromCallable {
                // If the retained model is null, !! throws inside the callable. The error then
                // only reaches the log below, and onLoadFinished is not called.
                val cachedViewModelData =
                    viewReference?.get()?.viewModel?.retainableModel as VitrineResponse?
                return@fromCallable createDataUiModel(cachedViewModelData!!)
            }
                .subscribeOnIo()
                .observeOnMain()
                .subscribe({ data ->
                    viewReference?.get()?.appendVitrineItems(forceUpdate, data)
                    // This runs after createDataUiModel on the main thread, so the cached
                    // response's link overwrites any value that an infinite section set during row
                    // building.
                    nextPageUrl =
                        (viewReference?.get()?.viewModel?.retainableModel as VitrineResponse?)?.links?.nextPageUrl
                    viewReference?.get()?.onLoadFinished()
                    viewReference?.get()?.showFilter(
                        (viewReference?.get()?.viewModel?.retainableModel as VitrineResponse?)?.meta?.filter
                            ?: false
                    )
                }, { throwable ->
                    Timber.e(throwable, "While load data from ViewModel")
                })
            return
        }
        viewReference?.get()?.onLoadStarted()
        homeListDisposable = getRequest(forceUpdate = forceUpdate)
            .map { response ->
                nextPageUrl = response.links?.nextPageUrl
                viewReference?.get()?.updateVitrineResponseViewModel(response)
                // The title and filter come only from the first page. Pages added by loadMore
                // leave them unchanged.
                if (!isLoadMore) {
                    Timber.d("meta:[%s]", response.meta)
                    viewReference?.get()?.setPageTitle(response.meta?.title)
                    viewReference?.get()?.showFilter(response.meta?.filter ?: false)
                }
                return@map createDataUiModel(response)
            }
            .doFinally { viewReference?.get()?.onLoadFinished() }
            .subscribe({ data ->
                if (forceUpdate) {
                    // A forced load drops the existing pages in the view before the fresh rows are
                    // appended.
                    viewReference?.get()?.onAllPagesReset()
                }
                viewReference?.get()?.appendVitrineItems(forceUpdate, data)
            }, { throwable ->
                Timber.e(throwable, "While loadVitrine()")
                viewReference?.get()?.onLoadFailed(ErrorCodeMapper.INSTANCE.toMessage(throwable))
            })
    }

    open fun getRequest(
        forceUpdate: Boolean
    ): Single<VitrineResponse> {
        return when {
            // Example: with nextPageUrl "p2" and no force, this calls loadMore("p2"). With
            // nextPageUrl null and filterData "f", it calls execute(tagId, "f"). A null tagId is
            // sent as an empty string.
            nextPageUrl.isNullOrEmpty() || forceUpdate -> if (filterData.isNullOrEmpty()) {
                getVitrineListUsecase.execute(tagId.orEmpty())
            } else {
                getVitrineListUsecase.execute(tagId.orEmpty(), filterData!!)
            }
            else -> getVitrineListUsecase.loadMore(nextPageUrl!!)
        }
    }

    override fun onPause() {
        viewReference?.get()?.removeLoadingItem()
    }

    override fun onStart() {
        Timber.e(
            "onStart(), loginStatus:[%s], User.isSignedIn:[%s]",
            loginStatus,
            UserManager.isLoggedIn()
        )
        // Example: a bookmark page whose user just signed out calls onDataLoad(false), and
        // loadVitrine then shows the login error. On sign-in, the same call returns early in
        // onDataLoad, leaving the reload to onResume. Other pages are reloaded with force.
        if (loginStatus != UserManager.isLoggedIn()) {
            onDataLoad(!isBookmarkOrHistory)
            // The stored status is updated only after the reload has been triggered, so the next
            // onStart compares against the new state.
            loginStatus = UserManager.isLoggedIn()
        }
    }

    override fun onStop() {
        // Do nothing
    }

    override fun onRetry() {
        // A retry resets paging in the view; with a next page it goes through loadMore, otherwise
        // the first page is loaded again.
        viewReference?.get()?.onAllPagesReset()
        if (nextPageUrl.isNullOrEmpty()) {
            loadVitrine(forceUpdate = false)
        } else {
            loadMore()
        }
    }

    override fun onRefreshData() {
        super.onRefreshData()
        // The account view is refreshed after the base refresh has run.
        viewReference?.get()?.updateUserAccount()
    }

    fun isHome(): Boolean {
        return tagId == "1"
    }

    private fun createDataUiModel(vitrineResponse: VitrineResponse): ArrayList<SectionBase> {
        val listRowItemList = ArrayList<SectionBase>()
        Timber.d(
            "createDataUiModel(), vitrineResponse:[%s items]",
            vitrineResponse.data?.size
        )
        // The first item of each section chooses the row type. A section with an empty data list
        // gives a null item and falls through to the else branch, so it adds no row.
        vitrineResponse.data?.takeIf { it.isNotEmpty() }?.forEach { listWrapper ->
            val listDataItem = listWrapper.data.getOrNull(0)
            Timber.d("listDataItem:[%s]", listDataItem)
            when (listDataItem) {
                is ListDataItem.Tag -> {
                    listRowItemList.add(
                        TagListRow(
                            listWrapper.id,
                            TagWrapper.fromDataItem(listWrapper)
                        )
                    )
                }
                is ListDataItem.MovieTheater -> {
                    listRowItemList.add(
                        PosterListRow(
                            listWrapper.id,
                            MovieTheaterWrapper.fromDataItem(listWrapper),
                            HeaderWrapper.fromDataItem(listWrapper)
                        )
                    )
                }
                is ListDataItem.PosterBrick -> {
                    listRowItemList.add(
                        PosterRowListRow(
                            listWrapper.id,
                            PosterBrickWrapper.fromDataItem(listWrapper),
                            HeaderWrapper.fromDataItem(listWrapper)
                        )
                    )
                }
                is ListDataItem.CrewBio -> {
                    // Every item is cast, so a section that mixes types throws ClassCastException.
                    // Only the first item is passed to the hook, and no row is added.
                    bindCrewBioInformation(listWrapper.data.map { it as ListDataItem.CrewBio }.first())
                }
                is ListDataItem.LiveTv -> {
                    listRowItemList.add(
                        LiveTvListRow(
                            listWrapper.id,
                            LiveTvWrapper.fromDataItem(listWrapper),
                            HeaderWrapper.fromDataItem(listWrapper)
                        )
                    )
                }
                is ListDataItem.MovieThumbPlay -> {
                    listRowItemList.add(
                        PosterTrailerListRow(
                            listWrapper.id,
                            MovieThumbPlayWrapper.fromDataItem(listWrapper),
                            HeaderWrapper.fromDataItem(listWrapper)
                        )
                    )
                }
                is ListDataItem.HeaderSlider -> {
                    listRowItemList.add(
                        HeaderSliderListRow(
                            listWrapper.id,
                            HeaderSliderWrapper.fromDataItem(listWrapper)
                        )
                    )
                }
                is ListDataItem.WebView -> {
                    if (listWrapper.data.firstOrNull() != null) {
                        listRowItemList.add(
                            WebViewListRow(
                                listDataItem.id,
                                listDataItem
                            )
                        )
                    }
                }
                is ListDataItem.MovieThumbnail -> {
                    // For an infinite section, each movie becomes its own row, and the section's
                    // links drive paging instead of the response links.
                    if (listWrapper.moreType == VitrineMoreType.INFINITIVE) {
                        nextPageUrl = listWrapper.links?.nextPageUrl
                        // Example: next and current are both "p3" (or there are no links), so
                        // paging stops and nextPageUrl is cleared. loadMore then does nothing.
                        if (nextPageUrl == listWrapper.links?.currentPageUrl
                            || listWrapper.links == null
                        ) {
                            viewReference?.get()?.onAllPagesLoaded()
                            nextPageUrl = null
                        }
                        listWrapper.data.forEach {
                            listRowItemList.add(
                                SingleMovieListRow(
                                    listWrapper.id,
                                    SingleMovieWrapper.fromDataItem(
                                        it,
                                        listWrapper.rowDataAlgorithmInfo
                                    )
                                )
                            )
                        }
                    } else {
                        listRowItemList.add(
                            MovieListRow(
                                listWrapper.id,
                                MovieThumbnailWrapper.fromDataItem(listWrapper),
                                HeaderWrapper.fromDataItem(listWrapper)
                            )
                        )
                    }
                }
                else -> Unit
            }
        }
        // An empty or missing data list marks the end of paging, whatever the response links said.
        if (vitrineResponse.data.isNullOrEmpty()) {
            viewReference?.get()?.onAllPagesLoaded()
            // No next page url
            nextPageUrl = null
        }
        return listRowItemList
    }

    fun onResume() {
        if (isBookmarkOrHistory) {
            // Bookmark and history pages are reloaded with force on every resume, so changes made
            // elsewhere show up.
            loadVitrine(forceUpdate = true)
        }
    }

    /**
     * The default does nothing, so crew bio sections produce no visible row unless a subclass
     * overrides this.
     */
    open fun bindCrewBioInformation(crewBio: ListDataItem.CrewBio) {
        // Empty by default; subclasses may override.
    }

    fun addHeaderUpdateRow(lastCachedUpdate: ListDataItem.AppUpdate?) {
        // A null update removes the row but leaves the previously stored lastCachedUpdate in
        // place.
        if (lastCachedUpdate == null) {
            viewReference?.get()?.removeUpdateRow()
            return
        }
        this.lastCachedUpdate = lastCachedUpdate
        viewReference?.get()?.addUpdateRow(UpdateListRow(lastCachedUpdate))
    }
}
