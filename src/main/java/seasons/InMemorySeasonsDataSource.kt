/*
 * Keeps season lists in memory by uid; with room for three entries, saving a fourth evicts the
 * least recently used.
 */
package seasons

import androidx.collection.LruCache

import seasons2.SeasonSource.Season

import javax.inject.Inject

internal class InMemorySeasonsDataSource @Inject constructor() :
    SeasonsDataSource {
    private val cache = LruCache<String, List<Season>>(3)

    override fun saveSeasons(uid: String, seasons: List<Season>) {
        cache.put(uid, seasons)
    }

    override fun getSeasons(uid: String) = cache[uid]
}
