/*
 * Wraps the repository call: a null season list becomes empty, and null seasons are dropped.
 */
package app.domain.actions

import app.ui.base.observeOnMain
import app.ui.base.subscribeOnIo
import com.melvonex.app.features.detail.OtherEpisodesInfo
import data.AppRepository
import io.reactivex.Single
import javax.inject.Inject
import usecase.UseCase

/**
 * A series' seasons, each with its episodes (AppApi allepisode); params[0] is the series or episode uid.
 */
class GetSeasonsUsecase @Inject constructor(private val repository: AppRepository) : UseCase {
    override fun execute(vararg params: Any): Single<ArrayList<OtherEpisodesInfo>> {
        // params[0] must be a String, or the cast throws ClassCastException; calling with no
        // params throws ArrayIndexOutOfBoundsException.
        return repository.getOtherEpisodes(params[0] as String)
            .map { ArrayList(it.orEmpty().filterNotNull()) }
            .subscribeOnIo()
            .observeOnMain()
    }
}
