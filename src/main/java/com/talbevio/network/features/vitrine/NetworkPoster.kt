/*
 * Models display posters as a sealed hierarchy in which each subclass passes a fixed PosterKind to
 * the base, so a poster's kind follows from which subclass is built and not from any parsed field.
 * Brick and HeaderSlider carry link data and an image and are read and written by their matching
 * adapters. EmptyPoster stands for a poster with no content and an empty id.
 */
package com.talbevio.network.features.vitrine

import app.clickaction.LinkType2 as LinkType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed class NetworkPoster(@Json(name = "theme") private val theme: PosterKind) {

    enum class PosterKind(val keyName: String) {
        @Json(name = "theater")
        THEATER("theater"),

        @Json(name = "brick")
        BRICK("brick"),

        UNKNOWN("");

        companion object {
            /** Maps an ordinal to its kind, or UNKNOWN when it is null or out of range. */
            fun fromOrdinal(integer: Int?): PosterKind {
                // getOrElse returns UNKNOWN for any index outside 0..2, and a null ordinal becomes
                // -1, which also falls back. For example, 1 gives BRICK, 2 gives UNKNOWN itself,
                // and 7 gives UNKNOWN.
                return values().getOrElse(integer ?: -1) {
                    UNKNOWN
                }
            }
        }
    }

    abstract val id: String?

    @JsonClass(generateAdapter = true)
    data class Brick(
        @Json(name = "link_type")
        val linkType: LinkType?,
        @Json(name = "link_key")
        val linkKey: String?,
        @Json(name = "pic")
        val pic: Pic?,
        @Json(name = "id")
        override val id: String?
    )  : NetworkPoster(PosterKind.BRICK) {

        @JsonClass(generateAdapter = true)
        data class Pic(
            @Json(name = "pic_brick")
            val image: NetworkImage?,
        )
    }

    @JsonClass(generateAdapter = true)
    data class HeaderSlider(
        @Json(name = "link_type")
        val linkType: LinkType?,
        @Json(name = "link_key")
        val linkKey: String?,
        @Json(name = "app_img")
        val image: NetworkImage?,
        @Json(name = "id")
        override val id: String?,
    ) : NetworkPoster(PosterKind.THEATER)

    object EmptyPoster : NetworkPoster(PosterKind.UNKNOWN) {
        private val defaultLinkType = LinkType.NO_LINK
        override val id: String = ""
    }
}
