/*
 * Exposes the seasons for a uid as a flow of Result<SeasonsState>. refresh hands the uid and
 * freshness setting to the wrapped GetSeasonsUseCase, and each observed result is mapped season by
 * season into a state object. A failure carried inside a result stays a Result.failure, while an
 * exception thrown in the stream is logged and then emitted as a failure.
 */
package app.detail

import app.di.UseCaseQualifier
import app.freshness.ForceFresh
import seasons2.SeasonSource
import app.usecase.BaseUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import mc.f
import timber.log.Timber
import javax.inject.Inject

class SeasonsFlowUseCase @Inject constructor(
    @UseCaseQualifier private val getSeasonsUseCase: GetSeasonsUseCase,
) : BaseUseCase<SeasonsFlowUseCase.Params>() {
    data class Params(
        val uid: String,
        val forceRefresh: ForceFresh= ForceFresh(),
    )

    override fun createObservable(params: Params): Flow<Result<SeasonsState>> {
        Timber.v("createObservable=%s", params)
        return getSeasonsUseCase.observe()
            .map { seasons -> mapSeasons(seasons) }
            .catch { e ->
                Timber.e(e, "Error in getSeasonsUseCase")
                emit(Result.failure(e))
            }
    }

    override fun refresh(params: Params) {
        getSeasonsUseCase.refresh(GetSeasonsUseCase.Params(params.uid, params.forceRefresh))
        super.refresh(params)
    }

    /**
     * mapCatching turns an exception thrown while mapping a season or building the state into
     * Result.failure, so the flow keeps running.
     */
    private fun mapSeasons(result: Result<List<SeasonSource.Season>>) =
        result
            .mapCatching {
                it.map { season -> mapSeason(season) }
            }
            .mapCatching {
                SeasonsState(
                    it.f()
                )
            }
}
