/*
 * Holds paging cursors; forward paging exists only for a non-empty value.
 */
package app.pagination

data class ApiPagination(
    val pagingForward: String?,
    val pagingBack: String?,
) {
    fun hasPagingForward(): Boolean = !pagingForward.isNullOrEmpty()
}
