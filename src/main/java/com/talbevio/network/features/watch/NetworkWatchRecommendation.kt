/*
 * Declares the JSON shape read and written by the adapters beside it: a top-level object whose
 * "rows" array holds row objects, each mapping snake_case keys to Kotlin properties. Every
 * property is nullable, so a missing key decodes to null rather than failing.
 */
package com.talbevio.network.features.watch

import app.clickaction.LinkType2
import com.talbevio.network.features.vitrine.NetworkMovie
import com.talbevio.network.features.vitrine.rows.NetworkRow
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkWatchRecommendation(
    @Json(name = "rows") val recommendations: List<NetworkWatchMovies>?,
) {

    @JsonClass(generateAdapter = true)
    data class NetworkWatchMovies(
        @Json(name = "id") val id: Long?,
        @Json(name = "movies") val movies: List<NetworkMovie>?,
        @Json(name = "output_type") val type: NetworkRow.OutputType?,
        @Json(name = "title") val title: String?,
        @Json(name = "show_all") val showAll: Boolean?,
        @Json(name = "show_extra_info") val showExtraInfo: Boolean?,
        @Json(name = "link_type") val linkType: LinkType2?,
        @Json(name = "link_key") val linkKey: String?,
        @Json(name = "link_text") val linkText: String?,
        @Json(name = "tag_id") val tagId: String?,
        @Json(name = "links") val links: NetworkRow.NetworkLinks?,
        @Json(name = "more_type") val moreType: NetworkRow.MoreType?
    )
}
