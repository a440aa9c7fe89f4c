/*
 * Saves a movie detail under a uid, and reads a cached show that may be null.
 */
package cache2

import app.content.CatalogItem

interface ShowCacheDao {
	suspend fun saveMovieDetail(
		uid: String,
		movieDetail: CatalogItem.MovieDetail,
	): Long
	
	suspend fun getCachedShow(uid: String): CachedShow?
}
