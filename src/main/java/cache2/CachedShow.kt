/*
 * Pairs a cached show's uid with its title as one value.
 */
package cache2

import app.content.Title

data class CachedShow(
	val uid: String,
	val title: Title,
)
