/*
 * Loads the seasons for a uid from SeasonSource once for each run call. The outcome, value or
 * thrown error, goes out as a single Result, so a failed load reaches collectors as a failure and
 * does not end the flow with an exception.
 */
package app.detail

import app.freshness.ForceFresh
import cache2.Season
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import seasons2.SeasonSource
import usecase.BaseUseCase

class GetSeasonsUseCase @Inject internal constructor(
    private val seasonsRepository: SeasonSource,
) : BaseUseCase<GetSeasonsUseCase.Params, List<Season>>() {

    override fun run(params: Params): Flow<Result<List<Season>>> {
        return flow {
            val result = runCatching {
                seasonsRepository.loadSeasons(params.uid, params.forceRefresh.isFresh)
            }
            emit(result)
        }
    }

    data class Params(val uid: String, val forceRefresh: ForceFresh)

}
