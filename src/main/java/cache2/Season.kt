/*
 * One season: title, id, episode count and link, active flag, and its episodes.
 */
package cache2

import app.content.Title

data class Season(
	val title: Title,
	val id: Long,
	val episodesCount: Int,
	val episodeLink: String,
	val isActive: Boolean,
	val episodes: List<Episode>,
)
