/*
 * One page of wish-list movies plus its pagination state.
 */
package com.melvonex.app.models.entities

import app.pagination.ApiPagination

data class WishListResponse(
    var movielistbywish: ArrayList<ListDataItem.Movie>?,
    var ui: ApiPagination?
) : BaseWishWatchResponse {
    /**
     * Returns false when ui is null.
     */
    fun hasNextPage(): Boolean {
        return ui?.hasPagingForward() == true
    }
}
