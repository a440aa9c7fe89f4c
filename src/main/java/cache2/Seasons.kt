/*
 * Groups a list of seasons under a single uid string.
 */
package cache2

data class Seasons(
	val uid: String,
	val list: List<Season>
)
