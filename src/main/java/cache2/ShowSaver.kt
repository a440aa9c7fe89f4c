/*
 * Saves a cached show and returns a cached show as the result.
 */
package cache2

interface ShowSaver {
	suspend fun saveShow(cachedShow: CachedShow): CachedShow
}
