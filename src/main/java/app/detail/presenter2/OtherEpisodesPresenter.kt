/*
 * Loads the seasons of a series into a SeasonsView and lets the view filter episodes by season
 * title. setSeasonUid must come before onDataLoad, since loadSeasons needs the uid to be non-null.
 * The last non-empty result is cached for filterSeasons. detachView clears the weak view reference
 * and disposes the load.
 */
package app.detail.presenter2

import app.core.state.ErrorCodeMapper
import app.domain.actions.GetSeasonsUsecase
import app.pages.PageStateListener
import presenter.Presenter
import com.melvonex.app.features.detail.OtherEpisodesInfo
import io.reactivex.disposables.Disposable
import timber.log.Timber
import views.SeasonsView
import java.lang.ref.WeakReference
import javax.inject.Inject

class OtherEpisodesPresenter @Inject constructor(
    private val getOtherEpisodesUsecase: GetSeasonsUsecase,
) : Presenter {

    private var viewRef: WeakReference<SeasonsView>? = null
    private var seasonsDisposable: Disposable? = null

    private var seasonsUid: String? = null
    /**
     * Stays empty until a load returns a non-empty list, so filtering before that shows no
     * episodes.
     */
    private var seasons = ArrayList<OtherEpisodesInfo>()


    override fun attachView(view: PageStateListener) {
        viewRef = WeakReference<SeasonsView>(view as SeasonsView)
    }

    override fun detachView() {
        viewRef?.clear()
        seasonsDisposable?.dispose()
    }

    override fun onStart() {
    }

    override fun onStop() {
    }

    override fun onPause() {
    }

    override fun onDataLoad(refresh: Boolean) {
        loadSeasons(refresh)
    }

    /**
     * The refresh flag is not used: every call fetches again. doFinally reports the end on
     * success, error or disposal.
     */
    private fun loadSeasons(refresh: Boolean) {
        seasonsDisposable = getOtherEpisodesUsecase.execute(seasonsUid!!)
            .doOnSubscribe { disposable: Disposable ->
                viewRef?.get()?.onLoadStarted()
            }
            .doFinally { viewRef?.get()?.onLoadFinished() }
            .subscribe(
                { seasonsList: ArrayList<OtherEpisodesInfo>? ->
                    Timber.d("seasonsList:[%s]", seasonsList)

                    viewRef?.get()?.onLoadFinished()
                    // A null or empty result leaves both the cache and the view unchanged.
                    if (!seasonsList.isNullOrEmpty()) {
                        seasons = seasonsList
                        viewRef?.get()?.showSeasonedEpisodes(seasonsList)
                        // Null titles become "", so the title list keeps one entry per season.
                        viewRef?.get()?.showSeasons(seasonsList.map {
                            it.title ?: ""
                        })
                    }
                },
                { e: Throwable -> viewRef?.get()?.onLoadFailed(ErrorCodeMapper.INSTANCE.toMessage(e)) }
            )
    }

    fun setSeasonUid(uid: String) {
        seasonsUid = uid
    }

    /**
     * The same "" mapping is used here, so selecting "" matches the seasons that have no title.
     */
    fun filterSeasons(seasonTitle: String) {
        viewRef?.get()?.showSeasonedEpisodes(
            seasons.filter {
                (it.title ?: "") == seasonTitle
            }
        )
    }

}
