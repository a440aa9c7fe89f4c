/*
 * Describes the JSON shapes of vitrine rows, which Moshi decodes through generated adapters. Each
 * row kind is a data class of the sealed NetworkRow. It carries its own item list wrapped in an
 * object whose "data" array holds the items, plus link and paging fields shared through the
 * abstract properties. NetworkLinks holds the next-page reference and a raw more_records value
 * that hasMoreRecords reads as text. OutputType and MoreType map wire strings to constants through
 * @Json names, and EmptyRow supplies one fixed row with no payload.
 */
package com.talbevio.network.features.vitrine.rows

import app.clickaction.LinkType2 as LinkType
import com.talbevio.network.core.utils.RawJson
import com.talbevio.network.features.vitrine.NetworkChannel
import com.talbevio.network.features.vitrine.NetworkCrew
import com.talbevio.network.features.vitrine.NetworkMovie
import com.talbevio.network.features.vitrine.NetworkPoster
import com.talbevio.network.features.vitrine.NetworkTag
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import logging.Logger
import okio.ByteString

/**
 * Every field is nullable, so Moshi codegen accepts any of them missing from the JSON and sets
 * null. hasLinkContent is true once either linkKey or linkText is non-null and non-empty: linkKey
 * null with linkText "" gives false, while linkKey "top" with linkText null gives true.
 */
sealed class NetworkRow {
    abstract val tagId: String?
    abstract val type: OutputType?
    abstract val linkKey: String?
    abstract val linkText: String?
    abstract val linkType: LinkType?
    abstract val links: NetworkLinks?
    abstract val showAll: Boolean?
    abstract val moreType: MoreType?
    abstract val id: Long?

    fun hasLinkContent(): Boolean = !(linkKey.isNullOrEmpty() && linkText.isNullOrEmpty())

    /**
     * The channels sit under livetvs.data, so a null channelsList and a null channels list inside
     * it are separate cases that readers must check.
     */
    @JsonClass(generateAdapter = true)
    data class LiveTVs(
        @Json(name = "id")
        override val id: Long?,
        @Json(name = "livetvs")
        val channelsList: ChannelsList?,
        @Json(name = "show_all")
        override val showAll: Boolean?,
        @Json(name = "show_extra_info")
        val showExtraInfo: Boolean?,
        @Json(name = "output_type")
        override val type: OutputType?,
        @Json(name = "link_type")
        override val linkType: LinkType?,
        @Json(name = "link_text")
        override val linkText: String?,
        @Json(name = "title")
        val title: String?,
        @Json(name = "link_key")
        override val linkKey: String?,
        @Json(name = "tag_id")
        override val tagId: String?,
        @Json(name = "links")
        override val links: NetworkLinks?,
        @Json(name = "more_type")
        override val moreType: MoreType?
    ) : NetworkRow() {
        // Matches the {"data": [...]} object in which the channel list arrives.
        @JsonClass(generateAdapter = true)
        data class ChannelsList(
            @Json(name = "data")
            val channels: List<NetworkChannel>?,
        )
    }

    /**
     * Movies come from movies.data, while title and showExtraInfo are held only by this class and
     * not by the base class.
     */
    @JsonClass(generateAdapter = true)
    data class Movies(
        @Json(name = "id")
        override val id: Long?,
        @Json(name = "movies")
        val movies: MoviesList?,
        @Json(name = "output_type")
        override val type: OutputType?,
        @Json(name = "title")
        val title: String?,
        @Json(name = "show_all")
        override val showAll: Boolean?,
        @Json(name = "show_extra_info")
        val showExtraInfo: Boolean?,
        @Json(name = "link_type")
        override val linkType: LinkType?,
        @Json(name = "link_key")
        override val linkKey: String?,
        @Json(name = "link_text")
        override val linkText: String?,
        @Json(name = "tag_id")
        override val tagId: String?,
        @Json(name = "links")
        override val links: NetworkLinks?,
        @Json(name = "more_type")
        override val moreType: MoreType?
    ) : NetworkRow() {
        @JsonClass(generateAdapter = true)
        data class MoviesList(
            @Json(name = "data")
            val movies: List<NetworkMovie>?
        )
    }

    /**
     * Posters are read from posters.data.
     */
    @JsonClass(generateAdapter = true)
    data class Posters(
        @Json(name = "id")
        override val id: Long?,
        @Json(name = "posters")
        val posters: PostersList?,
        @Json(name = "output_type")
        override val type: OutputType?,
        @Json(name = "show_all")
        override val showAll: Boolean?,
        @Json(name = "show_extra_info")
        val showExtraInfo: Boolean?,
        @Json(name = "link_type")
        override val linkType: LinkType?,
        @Json(name = "link_key")
        override val linkKey: String?,
        @Json(name = "link_text")
        override val linkText: String?,
        @Json(name = "tag_id")
        override val tagId: String?,
        @Json(name = "title")
        val title: String?,
        @Json(name = "links")
        override val links: NetworkLinks?,
        @Json(name = "more_type")
        override val moreType: MoreType?
    ) : NetworkRow() {
        @JsonClass(generateAdapter = true)
        data class PostersList(@Json(name = "data") val posters: List<NetworkPoster>?)
    }

    /**
     * Crew entries are read from crews.data.
     */
    @JsonClass(generateAdapter = true)
    data class Crew(
        @Json(name = "id")
        override val id: Long?,
        @Json(name = "crews")
        val crews: CrewList?,
        @Json(name = "output_type")
        override val type: OutputType?,
        @Json(name = "show_all")
        override val showAll: Boolean?,
        @Json(name = "show_extra_info")
        val showExtraInfo: Boolean?,
        @Json(name = "link_type")
        override val linkType: LinkType?,
        @Json(name = "link_key")
        override val linkKey: String?,
        @Json(name = "link_text")
        override val linkText: String?,
        @Json(name = "tag_id")
        override val tagId: String?,
        @Json(name = "title")
        val title: String?,
        @Json(name = "links")
        override val links: NetworkLinks?,
        @Json(name = "more_type")
        override val moreType: MoreType?
    ) : NetworkRow() {
        @JsonClass(generateAdapter = true)
        data class CrewList(@Json(name = "data") val crews: List<NetworkCrew>?)
    }


    /**
     * Tags are read from taglists.data. Unlike the other kinds this class has no title field, so a
     * title in the JSON is skipped by the adapter.
     */
    @JsonClass(generateAdapter = true)
    data class Tags(
        @Json(name = "id")
        override val id: Long?,
        @Json(name = "taglists")
        val tagList: TagList?,
        @Json(name = "show_all")
        override val showAll: Boolean?,
        @Json(name = "show_extra_info")
        val showExtraInfo: Boolean?,
        @Json(name = "output_type")
        override val type: OutputType?,
        @Json(name = "link_type")
        override val linkType: LinkType?,
        @Json(name = "link_key")
        override val linkKey: String?,
        @Json(name = "tag_id")
        override val tagId: String?,
        @Json(name = "links")
        override val links: NetworkLinks?,
        @Json(name = "more_type")
        override val moreType: MoreType?,
        @Json(name = "link_text")
        override val linkText: String?,
    ) : NetworkRow() {
        @JsonClass(generateAdapter = true)
        data class TagList(@Json(name = "data") val tags: List<NetworkTag>?)
    }

    /**
     * A single shared instance with no payload, on which hasLinkContent returns false because
     * linkKey and linkText are both null.
     */
    object EmptyRow : NetworkRow() {
        override val showAll: Boolean? = false
        /**
         * The id is -1 rather than null, so it stays distinct from decoded rows whose id was
         * missing.
         */
        override val id: Long? = -1L
        override val moreType: MoreType? = null
        override val linkText: String? = null
        override val linkType: LinkType? = null
        override val linkKey: String? = null
        override val tagId: String? = null
        /**
         * The type is declared non-null, narrowing the nullable base type, so reads of type on
         * this object need no null check.
         */
        override val type: OutputType = OutputType.UNKNOWN
        override val links: NetworkLinks? = null
        /**
         * This is initialised from showAll, which is set earlier in declaration order, so it holds
         * false. Moved above showAll, it would read the field before its initialiser ran and get
         * null.
         */
        private val showExtraInfo: Boolean? = showAll
    }

    /**
     * The raw more_records value is decoded under the RawJson qualifier into bytes instead of a
     * typed value.
     */
    @JsonClass(generateAdapter = true)
    data class NetworkLinks(
        @Json(name = "next")
        val next: String?,
        @RawJson
        @Json(name = "more_records")
        val moreRecords: ByteString?,
    ) {
        // more_records is kept as raw JSON, so its text is checked for a true value
        fun hasMoreRecords() = try {
            // toString on a null ByteString yields "null", which lacks "true", so a missing field
            // gives false; bytes holding true show up in the text and pass the check.
            moreRecords.toString().contains("true")
        } catch (ex: Exception) {
            // Any exception from the conversion is logged and reported as no more records instead
            // of being thrown to the caller.
            Logger.instance.error("while converting more_records ${ex.message}")
            false
        }
    }

    /**
     * keyName repeats each wire name as a plain string, readable without going through Moshi.
     */
    enum class OutputType(val keyName: String) {
        @Json(name = "movie")
        MOVIE("movie"),
        @Json(name = "poster")
        POSTER("poster"),
        @Json(name = "taglist")
        TAG("taglist"),
        @Json(name = "crew")
        CREW("crew"),
        @Json(name = "headerslider")
        HEADER_SLIDER("headerslider"),
        @Json(name = "livetv")
        LIVE_TV("livetv"),
        @Json(name = "nolink")
        NO_LINK("nolink"),

        UNKNOWN("");

        /**
         * An empty companion lets other code declare extension functions called on OutputType
         * itself.
         */
        companion object
    }

    /**
     * Maps the more_type strings grid, infinity and slider to constants.
     */
    enum class MoreType {
        @Json(name = "grid")
        GRID,
        @Json(name = "infinity")
        INFINITY,
        @Json(name = "slider")
        SLIDER,
        UNKNOWN;
        /**
         * An empty companion, so extensions can be called on MoreType itself.
         */
        companion object
    }

}
