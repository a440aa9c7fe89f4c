/*
 * Wraps the live repository so a caller hands over language and video id in one Param and gets its
 * live info.
 */
package app.movie

import javax.inject.Inject
import domain.repository.LiveRepository

class LiveStreamUseCase
@Inject
constructor(
    private val liveRepository: LiveRepository,
) {
    suspend fun fetchLive(params: Param) =
        liveRepository.loadLiveInfo(id = params.videoId, locale = params.language)

    data class Param constructor(
        val language: String,
        val videoId: String,
    )
}
