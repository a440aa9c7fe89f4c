/*
 * Defines a cache of episode lists keyed by episodes link, where null means not cached.
 */
package app.series.episodes

import app.content.CatalogItem

interface EpisodesCache {
    fun clear()
    fun getCachedSeasons(episodesLink: String): List<CatalogItem.Episode>?
    fun cacheSeasons(episodesLink: String, seasons: List<CatalogItem.Episode>)
}
