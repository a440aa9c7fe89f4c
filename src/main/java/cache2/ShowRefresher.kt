/*
 * Fetches a cached show by uid, with a flag to force a refresh.
 */
package cache2

interface ShowRefresher {
	suspend fun fetchShow(
		uid: String,
		isForceRefresh: Boolean
	): CachedShow
}
