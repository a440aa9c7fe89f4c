/*
 * Moshi data classes for a paged feed response: the root holds paging links, text for three swipe
 * gestures, and a list of glances under the "data" key. Each glance nests its actions, badges,
 * image sizes and trailer. Every property is nullable, so generated adapters yield null for a
 * missing key instead of failing. The Json names fix the wire keys, so renaming a Kotlin property
 * does not change the JSON.
 */
package com.talbevio.network.features.explorer

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.clickaction.LinkType2 as LinkType

@JsonClass(generateAdapter = true)
data class NetworkExplorer(
    @Json(name = "links")
    val links: Links?,
    @Json(name = "reels_options")
    val reelOptions: ReelOptions?,
    @Json(name = "data")
    val glances: List<Glance>?
) {
    /**
     * Paging URLs are kept as received, and hasMoreRecords comes from "more_records", so it is
     * null, not false, when that key is absent.
     */
    @JsonClass(generateAdapter = true)
    data class Links(
        @Json(name = "self")
        val self: String?,
        @Json(name = "first")
        val first: String?,
        @Json(name = "prev")
        val previous: String?,
        @Json(name = "next")
        val next: String?,
        @Json(name = "more_records")
        val hasMoreRecords: Boolean?
    )

    /**
     * Each swipe direction is its own nullable object, so a response may carry text for any subset
     * of the three.
     */
    @JsonClass(generateAdapter = true)
    data class ReelOptions(
        @Json(name = "swipe_up")
        val swipeUp: Swipe?,
        @Json(name = "swipe_left")
        val swipeLeft: Swipe?,
        @Json(name = "swipe_right")
        val swipeRight: Swipe?
    ) {
        @JsonClass(generateAdapter = true)
        data class Swipe(
            @Json(name = "text")
            val text: String?
        )
    }

    @JsonClass(generateAdapter = true)
    data class Glance(
        @Json(name = "id")
        val id: String?,
        @Json(name = "glance_key")
        val key: String?,
        @Json(name = "title")
        val title: String?,
        @Json(name = "title_en")
        val titleEn: String?,
        @Json(name = "badge")
        val badges: Badges?,
        @Json(name = "actions")
        val actions: List<Action>?,
        @Json(name = "age_range")
        val ageRange: String?,
        @Json(name = "description")
        val description: String?,
        @Json(name = "logo")
        val logoUrl: String?,
        @Json(name = "pic")
        val image: Image?,
        @Json(name = "trailer")
        val trailer: Trailer?,
        @Json(name = "is_bookmarked")
        val isBookmarked: Boolean?
    ) {
        /**
         * linkType is read by whatever adapter the Moshi instance has for the aliased LinkType
         * type.
         */
        @JsonClass(generateAdapter = true)
        data class Action(
            @Json(name = "link_type")
            val linkType: LinkType?,
            @Json(name = "link_key")
            val key: String?,
            @Json(name = "link_text")
            val title: String?,
            @Json(name = "icon")
            val iconUrl: String?,
            @Json(name = "action_type")
            val actionType: ActionType?
        ) {
            enum class ActionType {
                /**
                 * Only the exact string "cta" matches this constant, because the Kotlin name is
                 * not what appears on the wire.
                 */
                @Json(name = "cta")
                CTA,

                @Json(name = "unknown")
                UNKNOWN
            }
        }

        /**
         * The "badge" key holds an object whose "info" array carries the badges, which is why this
         * wrapper exists instead of a direct list.
         */
        @JsonClass(generateAdapter = true)
        data class Badges(
            @Json(name = "info")
            val badges: List<Badge>?
        ) {
            @JsonClass(generateAdapter = true)
            data class Badge(
                @Json(name = "background_color")
                val backgroundColor: String?,
                @Json(name = "text_color")
                val textColor: String?,
                @Json(name = "text")
                val text: String?,
                @Json(name = "icon")
                val iconUrl: String?
            )
        }

        /**
         * Three size variants of one picture, each of which may be null on its own.
         */
        @JsonClass(generateAdapter = true)
        data class Image(
            @Json(name = "img_s")
            val smallUrl: String?,
            @Json(name = "img_m")
            val mediumUrl: String?,
            @Json(name = "img_b")
            val largeUrl: String?
        )

        /**
         * The flag and the url are separate fields, so an enabled trailer can still lack a url.
         */
        @JsonClass(generateAdapter = true)
        data class Trailer(
            @Json(name = "enable")
            val isEnabled: Boolean?,
            @Json(name = "url")
            val url: String?
        )
    }
}
