/*
 * Holds three picture URLs read from the "movie_img_b", "movie_img_m" and "movie_img_s" keys, and
 * NetworkPicJsonAdapter handles its JSON form.
 */
package com.talbevio.network.features.vitrine

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkPic(
    @Json(name = "movie_img_b")
    val bigUrl: String?,
    @Json(name = "movie_img_m")
    val mediumUrl: String?,
    @Json(name = "movie_img_s")
    val smallUrl: String?,
) {
    /**
     * EMPTY sets all three URLs to empty strings rather than null.
     */
    companion object {
        val EMPTY = NetworkPic(
            bigUrl = "",
            mediumUrl = "",
            smallUrl = "",
        )
    }
}
