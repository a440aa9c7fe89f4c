/*
 * Retrofit GET to a caller-supplied URL, where @Wrapped unwraps the toggle result from the
 * response's "data" field.
 */
package com.talbevio.network.features.bookmark

import com.talbevio.network.features.bookmark.model.NetworkBookmarkToggle
import com.serjltt.moshi.adapters.Wrapped
import retrofit2.http.GET
import retrofit2.http.Url

interface BookmarkApi {
    @Wrapped(path = ["data"])
    @GET
    suspend fun toggleBookmark(@Url url: String): NetworkBookmarkToggle
}
