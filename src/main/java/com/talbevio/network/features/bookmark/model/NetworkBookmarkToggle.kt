/*
 * Moshi model for a bookmark toggle reply, holding an optional message and a status whose JSON
 * strings "wish" and "not wish" select the enum constants.
 */
package com.talbevio.network.features.bookmark.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class NetworkBookmarkToggle(
    @Json(name = "message")
    public val message: String?,
    @Json(name = "status")
    public val status: BookmarkStatus?,
) {
    public enum class BookmarkStatus {

        @Json(name = "wish")
        BOOKMAKRED,

        @Json(name = "not wish")
        NOT_BOOKMARKED,
    }
}
