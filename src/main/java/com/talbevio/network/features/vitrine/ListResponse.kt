/*
 * Models one list page as Moshi reads it: rows come from data, paging links from links and page
 * details from meta. Every property is nullable, so a missing key yields null rather than a parse
 * failure.
 */
package com.talbevio.network.features.vitrine

import com.talbevio.network.features.vitrine.rows.NetworkRow
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ListResponse(
    @Json(name = "data") val rows: List<NetworkRow>?,
    @Json(name = "links") val links: Links?,
    @Json(name = "meta") val meta: Meta?
) {

    @JsonClass(generateAdapter = true)
    data class Links(
        @Json(name = "forward") val forward: String?,
        @Json(name = "next") val next: String?,
        @Json(name = "more_records") val moreRecords: Boolean?
    )

    @JsonClass(generateAdapter = true)
    data class Meta(
        @Json(name = "current_page") val currentPage: Int?,
        @Json(name = "title") val title: String?,
        @Json(name = "title_en") val titleEn: String?,
        @Json(name = "filter") val filter: Boolean?
    )

    /**
     * Walks rows in order and returns the next link of the first row whose links.hasMoreRecords()
     * is true; a null result from that check counts as false. The top-level links field is not
     * consulted here. If the first matching row has next null, the result is null even when a
     * later row has a link.
     */
    fun getNextLink(): String? {
        return rows?.firstOrNull { row ->
            row.links?.hasMoreRecords() == true
        }
            ?.links?.next
    }
}
