/*
 * Holds a category's link key and type, ids, two titles, count and cover URLs, plus an empty
 * companion.
 */
package category2

data class CategoryEntity(
	val linkKey: String,
	val id: String,
	val title: String,
	val titleEn: String,
	val count: Int,
	val longCoverUrl: String,
	val squareCoverUrl: String,
	val profileId: String,
	val linkType: Int,
) {
	
	companion object
}
