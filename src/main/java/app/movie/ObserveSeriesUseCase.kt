/*
 * Turns one fetchShow call into a BaseUseCase flow of Result, passing the force-refresh flag
 * through. The fetched Seasons, possibly null, is emitted as success. Any exception is logged and
 * emitted as a failure, so the flow completes normally.
 */
package app.movie

import cache2.Seasons
import cache2.ShowRefresher
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import timber.log.Timber
import usecase.BaseUseCase

class ObserveSeriesUseCase
@Inject
constructor(
    private val repository: ShowRefresher,
) : BaseUseCase<ObserveSeriesUseCase.Params, Result<Seasons?>>() {
    override fun buildFlow(params: Params): Flow<Result<Seasons?>> =
        flow {
            emit(
                repository.fetchShow(
                    uid = params.uid,
                    forceRefresh = params.isForceRefresh,
                ),
            )
        }
            .map { Result.success(it) }
            .catch {
                Timber.e(it, "While createObservable")
                // Because catch follows map, it covers errors from fetchShow and from wrapping; a
                // null Seasons still counts as success.
                emit(Result.failure(it))
            }

    data class Params constructor(
        val uid: String,
        val isForceRefresh: Boolean,
    )
}
