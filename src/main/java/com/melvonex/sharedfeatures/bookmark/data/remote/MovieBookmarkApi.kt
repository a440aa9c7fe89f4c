/*
 * Toggles a movie bookmark with a GET to a full URL the caller builds, because @Url replaces the
 * relative path.
 */
package com.melvonex.sharedfeatures.bookmark.data.remote

import retrofit2.http.GET
import retrofit2.http.Url

import unnamed.BookmarkToggleResponse
import unnamed.JsonPath

interface MovieBookmarkApi {
    @GET
    @JsonPath("data")
    suspend fun toggleBookmark(@Url url: String): BookmarkToggleResponse
}
