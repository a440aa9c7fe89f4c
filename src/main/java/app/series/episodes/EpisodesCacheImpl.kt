/*
 * Keeps episode lists in memory in an LRU cache keyed by episodes link, so only recently used
 * links stay cached.
 */
package app.series.episodes

import androidx.collection.LruCache
import app.content.CatalogItem
import javax.inject.Inject

class EpisodesCacheImpl
    @Inject
    constructor() : EpisodesCache {
        // sizeOf is not overridden, so maxSize counts entries, not episodes: caching a fourth link
        // evicts the least recently used one.
        private val cache =
            LruCache<String, List<CatalogItem.Episode>>(
                maxSize = 3,
            )

        override fun clear() {
            cache.evictAll()
        }

        override fun getCachedSeasons(episodesLink: String): List<CatalogItem.Episode>? {
            return cache[episodesLink]
        }

        override fun cacheSeasons(
            episodesLink: String,
            seasons: List<CatalogItem.Episode>
        ) {
            cache.put(key = episodesLink, value = seasons)
        }
    }
