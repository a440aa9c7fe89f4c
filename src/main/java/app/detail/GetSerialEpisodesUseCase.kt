/*
 * Turns each Seasons result from ObserveSeriesUseCase into a SerialEpisodesResult with one episode
 * entry per season. refresh invalidates the upstream observer first and then this use case.
 */
package app.detail

import app.freshness.ForceFresh
import app.movie.ObserveSeriesUseCase
import cache2.Seasons
import collections.toImmutableList
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import usecase.BaseUseCase

/**
 * Get episodes of a serial uid.
 */
class GetSerialEpisodesUseCase @Inject internal constructor(
    private val serialEpisodes: ObserveSeriesUseCase
) : BaseUseCase<GetSerialEpisodesUseCase.Params, SerialEpisodesResult>() {

    override fun run(params: Params): Flow<Result<SerialEpisodesResult>> {
        return serialEpisodes.observe()
            .map { result ->
                result.toResult()
            }
            .map { Result.success(it) }
            .catch { emit(Result.failure(it)) }
    }

    fun refresh(params: Params) {
        // A null refresher maps to false, and any non-null refresher maps to true, whatever its
        // freshness setting.
        serialEpisodes.invalidate(ObserveSeriesUseCase.Params(params.uid, params.refresher != null))
        super.invalidate(params)
    }

    private fun Result<Seasons>.toResult(): SerialEpisodesResult {
        // getOrThrow rethrows a failed upstream Result, so the catch in run reports it as
        // Result.failure.
        val episodes = getOrThrow().list.map { season ->
            season.toEpisodesUi()
        }.toImmutableList()
        return SerialEpisodesResult(episodes)
    }

    data class Params(val uid: String, val refresher: ForceFresh?)

}
