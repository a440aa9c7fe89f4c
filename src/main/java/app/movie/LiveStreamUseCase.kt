package app.movie

import javax.inject.Inject
import live.LiveRepository

class LiveStreamUseCase
@Inject
constructor(
    private val liveRepository: LiveRepository,
) {
    // Each call goes straight to the repository; nothing is cached here.
    suspend fun fetchLive(params: Param) =
        liveRepository.fetch(language = params.language, videoId = params.videoId)

    data class Param constructor(
        val language: String,
        val videoId: String,
    )
}
