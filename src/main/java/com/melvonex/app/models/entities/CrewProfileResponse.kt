/*
 * Holds a crew member's bio, their movies and optional paging info.
 */
package com.melvonex.app.models.entities

import androidx.annotation.Keep
import app.pagination.ApiPagination

@Keep
data class CrewProfileResponse(
        val movie: ArrayList<ListDataItem.Movie>,
        val crew: ListDataItem.CrewBio,
        val ui: ApiPagination?) {

    /**
     * Returns false when ui is null.
     */
    fun hasNextPage(): Boolean {
        return ui?.hasPagingForward() ?: false

    }
}
