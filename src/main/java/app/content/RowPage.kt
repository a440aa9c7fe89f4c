/*
 * One page of shelves plus paging state: the next page URL, whether more pages remain, and a
 * refresh flag. Equality and hashing cover all four fields.
 */
package app.content

class RowPage(
    val rows: List<Shelf>,
    val nextPageUrl: String,
    val hasMore: Boolean,
    val isRefreshing: Boolean = false,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RowPage) return false

        if (rows != other.rows) return false
        if (nextPageUrl != other.nextPageUrl) return false
        if (hasMore != other.hasMore) return false
        if (isRefreshing != other.isRefreshing) return false

        return true
    }

    override fun hashCode(): Int {
        var result = rows.hashCode()
        result = 31 * result + nextPageUrl.hashCode()
        result = 31 * result + hasMore.hashCode()
        result = 31 * result + isRefreshing.hashCode()
        return result
    }

    /**
     * Each shelf is summarized by title and item count, so a page with two shelves prints rows[2]
     * followed by two summaries.
     */
    override fun toString() = "rows[${rows.size}]=[${rows.map { "${it.title} with ${it.data.size} items" }}]"

    companion object {
        /**
         * Empty page with no rows, no next URL and hasMore false, while isRefreshing keeps its
         * false default.
         */
        val EMPTY = RowPage(
            rows = listOf(),
            nextPageUrl = "",
            hasMore = false,
        )
    }

}
