/*
 * Carries a comment list and paging data telling whether a later page exists.
 */
package com.melvonex.app.models.entities

import app.pagination.ApiPagination

data class OldCommentResponse(
    val commentlist: List<Comment>?,
    val ui: ApiPagination?
) {
    fun hasNextPage(): Boolean {
        return ui?.hasPagingForward() == true
    }
}
