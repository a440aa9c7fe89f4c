package seasons2

import app.content.Title

/**
 * Source for seasons and episodes data.
 */
interface SeasonSource {
    /**
     * Get seasons and episodes for a title.
     */
    suspend fun loadSeasons(
        uid: String,
        isForceRefresh: Boolean,
    ): SeasonsAndEpisodesResult

    /**
     * One season of a title, with its episode count and the link its episodes are loaded from.
     */
    data class Season(
        val title: Title,
        val id: Long,
        val episodesCount: Int,
        val episodesLink: String,
        val isActive: Boolean,
    )
}
