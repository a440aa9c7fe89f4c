/*
 * Describes the JSON items of a vitrine listing as Moshi-generated classes under one sealed
 * parent, so every decoded item reads as a NetworkMovie. SerialList, Theater, Thumbnail and
 * Thumbplay each map one item layout. They share the nested Serial, Badge, Duration and Theme
 * types for their sub-objects. Callers can read title, uid, description, badge, serial and the raw
 * last-watch bytes through the abstract properties without knowing the concrete class.
 * UnknownMovie supplies fixed empty values for an item that fits none of the layouts.
 */
package com.talbevio.network.features.vitrine

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.talbevio.network.core.utils.RawJson
import com.talbevio.network.features.details.dtos.CountryDto
import com.talbevio.network.features.details.dtos.CoversDto
import com.talbevio.network.features.details.dtos.LanguageInfoDto
import com.talbevio.network.features.details.dtos.RateInfoDto
import com.talbevio.network.features.details.dtos.UserWatchedInfoDto
import com.talbevio.network.features.details.dtos.WatchActionDto
import okio.ByteString
import watchlist.RawWatchStatus

/**
 * Each concrete subclass overrides these seven properties from its own constructor. In every data
 * subclass serial is non-null, while UnknownMovie returns null for it, so code reading through
 * this parent type must still handle a null serial.
 */
sealed class NetworkMovie {
    /**
     * The general info of the movie
     */
    abstract val movieTitle: String?
    abstract val movieTitleEn: String?
    abstract val uid: String?
    abstract val description: String?
    abstract val badge: Badge?
    abstract val serial: Serial?
    abstract val lastWatch: ByteString?

    /*
     {
              "movie_title": "بردگی مدرن (2022)",
              "movie_title_en": "زندگی بدون تلفن همراه",
              "theme": "serialList",
              "uid": "17384",
              "descr": null,
              "badge": {
                "backstage": false,
                "vision": false,
                "hear": false,
                "online_release": false,
                "free": true,
                "exclusive": false,
                "commingsoon": false,
                "info": []
              },
              "serial": {
                "enable": true,
                "parent_title": "50 کانکت",
                "serial_part": null,
                "part_text": null,
                "episode_text": "قسمت   46",
                "season_text": "فصل   2",
                "season_id": "3006",
                "last_part": true,
                "next_serial_part": null,
                "schedule": {
                  "text": "یکشنبه ها ساعت 21"
                },
                "episode_section_title": "قسمت"
              },
              "commingsoon_txt": null,
              "publish_text": "1400 فروردین"
            },
     */
    @JsonClass(generateAdapter = true)
    data class LastWatch(
        @Json(name = "percent")
        val percent: String?
    )

    /**
     * Decodes the serial sub-object; every field is nullable, so a missing key yields null rather
     * than a decoding error. The property names differ from the JSON keys, for example enable
     * becomes isSeries and serial_part becomes episodeNumber, so search by the Json name when
     * matching payloads.
     */
    @JsonClass(generateAdapter = true)
    data class Serial(
        @Json(name = "enable")
        val isSeries: Boolean?,
        @Json(name = "parent_title")
        val parentTitle: String?,
        @Json(name = "serial_part")
        val episodeNumber: String?,
        @Json(name = "part_text")
        val episodeTitle2: String?,
        @Json(name = "episode_text")
        val episodeTitle1: String?,
        @Json(name = "season_text")
        val seasonTitle: String?,
        @Json(name = "season_id")
        val seasonId: String?,
        @Json(name = "last_part")
        val isLastEpisode1: Any?,
        @Json(name = "next_serial_part")
        val nextEpisode: NextEpisode?,
        @Json(name = "schedule")
        val schedule: Schedule?,
        @Json(name = "episode_section_title")
        val episodeSectionTitle: String?
    ) {
        // Prefers episode_text and falls back to part_text. With episode_text null and part_text
        // "Part 3" the result is "Part 3"; when both are present part_text is ignored, and when
        // both are null the result is null.
        val episodeTitle: String? get() = episodeTitle1  ?: episodeTitle2

        // last_part is typed Any? so that any JSON value decodes without failing. Only a real JSON
        // boolean true gives true here: a string "true", the number 1 or a null all give false.
        val isLastEpisode: Boolean get() = isLastEpisode1 is Boolean && isLastEpisode1

        // Here movie_title fills episodeTitle and title fills seriesName, the reverse of how the
        // outer movie classes use movie_title.
        @JsonClass(generateAdapter = true)
        data class NextEpisode(
            @Json(name = "uid")
            val uid: String?,
            @Json(name = "movie_title")
            val episodeTitle: String?,
            @Json(name = "title")
            val seriesName: String?,
            @Json(name = "season_text")
            val seasonTitle: String?,
            @Json(name = "thumbnails")
            val thumbnails: NetworkPic?,
        )

        // Wraps the schedule object, whose only field is a display text such as a weekly airing
        // line.
        @JsonClass(generateAdapter = true)
        data class Schedule(
            @Json(name = "text")
            val text: String?
        )
    }

    /**
     * Each flag is a nullable Boolean, so an absent flag stays null and callers must decide how
     * null differs from false. The info list carries the styled labels that go with the flags.
     */
    @JsonClass(generateAdapter = true)
    data class Badge(
        @Json(name = "backstage")
        val backstage: Boolean?,
        @Json(name = "vision")
        val vision: Boolean?,
        @Json(name = "hear")
        val hear: Boolean?,
        @Json(name = "online_release")
        val onlineRelease: Boolean?,
        @Json(name = "free")
        val free: Boolean?,
        @Json(name = "exclusive")
        val exclusive: Boolean?,
        @Json(name = "commingsoon")
        val comingSoon: Boolean?,
        @Json(name = "info")
        val info: List<Info>?
    ) {
        /**
         * Holds one display label: its colours and icon URL stay raw strings exactly as sent, and
         * its type tells which flag it belongs to.
         */
        @JsonClass(generateAdapter = true)
        data class Info(
            @Json(name = "background_color")
            val backgroundColor: String?,
            @Json(name = "text_color")
            val textColor: String?,
            @Json(name = "text")
            val text: String?,
            @Json(name = "icon")
            val iconUrl: String?,
            @Json(name = "type")
            val type: InfoType?
        ) {
            /**
             * Each constant except UNKNOWN names a badge flag by the same wire string that Badge
             * uses for its Boolean field, such as commingsoon for COMING_SOON.
             */
            enum class InfoType {
                @Json(name = "exclusive") EXCLUSIVE,
                @Json(name = "backstage") BACKSTAGE,
                @Json(name = "vision") VISION,
                @Json(name = "hear") HEAR,
                @Json(name = "online_release") ONLINE_RELEASE,
                @Json(name = "free") FREE,
                @Json(name = "commingsoon") COMING_SOON,
                UNKNOWN
            }
        }
    }

    /**
     * keyName repeats each constant's Json name so the wire string is available without Moshi. For
     * UNKNOWN it is an empty string.
     */
    enum class Theme(val keyName: String) {
        @Json(name = "thumbplay") THUMB_PLAY("thumbplay"),
        @Json(name = "thumbnail") THUMBNAIL("thumbnail"),
        @Json(name = "theater") THEATER("theater"),
        @Json(name = "serialList") SERIAL_LIST("serialList"),
        @Json(name = "no_link") NO_LINK("no_link"),
        UNKNOWN("")
    }

    /**
     * Because serial is declared non-null, the generated adapter throws a JsonDataException when
     * the serial key is missing or null, unlike every nullable field here. The thumbplay key
     * decodes straight into Thumbplay.ThumbPlayImages, and watch_list_action fills the property
     * named type. last_watch is kept as a ByteString under the RawJson qualifier rather than as a
     * parsed object.
     */
    @JsonClass(generateAdapter = true)
    data class SerialList(
        @Json(name = "pic")
        val pic: NetworkPic?,
        @Json(name = "cover_data")
        val movieCover: CoversDto?,
        @Json(name = "movie_title")
        override val movieTitle: String?,
        @Json(name = "movie_title_en")
        override val movieTitleEn: String?,
        @Json(name = "movie_logo")
        val movieLogo: String?,
        @Json(name = "theme")
        val theme: Theme?,
        @Json(name = "uid")
        override val uid: String?,
        @Json(name = "descr")
        override val description: String?,
        @Json(name = "badge")
        override val badge: Badge?,
        @Json(name = "serial")
        override val serial: Serial,
        @Json(name = "commingsoon_txt")
        val comingSoonText: String?,
        @Json(name = "thumbplay")
        val thumbPlayImages: Thumbplay.ThumbPlayImages?,
        @Json(name = "duration")
        val duration: Duration?,
        @Json(name = "publish_text")
        val publishDate: String?,
        @Json(name = "rate_cnt")
        val rateCount: String?,
        @Json(name = "rate_avrage")
        val rateAverage: String?,
        @Json(name = "user_watched_info")
        val userWatchedInfo: UserWatchedInfoDto?,
        @Json(name = "watch_list_action")
        val type: RawWatchStatus?,
        @Json(name = "rate_info")
        val rateInfo: RateInfoDto?,
        @Json(name = "user_rate")
        val userRate: UserRate2?,
        @Json(name = "watch_action")
        val watchAction: WatchActionDto?,
        @Json(name = "Hd")
        val hd: Boolean?,
        @Json(name = "last_watch")
        @RawJson
        override val lastWatch: ByteString?
    ) : NetworkMovie(){
        // Maps the user_rate strings like and dislike. UNKNOWN carries no Json name, so only its
        // own constant name matches it by default.
        enum class UserRate2 {
            @Json(name = "like") LIKED,
            @Json(name = "dislike") DISLIKED,
            UNKNOWN
        }
    }

    /**
     * Has the same fields and JSON keys as Thumbnail. The two stay separate classes, so the sealed
     * hierarchy still tells the layouts apart. categories decodes into tags, and a non-null serial
     * is required, as in SerialList.
     */
    @JsonClass(generateAdapter = true)
    data class Theater(
        @Json(name = "pic")
        val pic: NetworkPic?,
        @Json(name = "cover_data")
        val movieCover: CoversDto?,
        @Json(name = "movie_title")
        override val movieTitle: String?,
        @Json(name = "movie_title_en")
        override val movieTitleEn: String?,
        @Json(name = "theme")
        val theme: Theme?,
        @Json(name = "uid")
        override val uid: String?,
        @Json(name = "director")
        val director: String?,
        @Json(name = "descr")
        override val description: String?,
        @Json(name = "avg_rate_label")
        val ratingLabel: String?,
        @Json(name = "imdb_rate")
        val imdbRate: String?,
        @Json(name = "age_range")
        val ageRange: String?,
        @Json(name = "pro_year")
        val productionYear: String?,
        @Json(name = "language_info")
        val languageInfo: LanguageInfoDto?,
        @Json(name = "countries")
        val countries: List<CountryDto>?,
        @Json(name = "categories")
        val tags: List<NetworkTag>?,
        @Json(name = "movie_logo")
        val movieLogo: String?,
        @Json(name = "duration")
        val duration: Duration?,
        @Json(name = "badge")
        override val badge: Badge?,
        @Json(name = "serial")
        override val serial: Serial,
        @Json(name = "commingsoon_txt")
        val comingSoonText: String?,
        @Json(name = "last_watch")
        @RawJson
        override val lastWatch: ByteString?
    ) : NetworkMovie()

    /**
     * Has the same field set as Theater, including the required serial and the RawJson last_watch
     * bytes. A change to one layout's fields may need the same change here.
     */
    @JsonClass(generateAdapter = true)
    data class Thumbnail(
        @Json(name = "pic")
        val pic: NetworkPic?,
        @Json(name = "cover_data")
        val movieCover: CoversDto?,
        @Json(name = "movie_title")
        override val movieTitle: String?,
        @Json(name = "movie_title_en")
        override val movieTitleEn: String?,
        @Json(name = "theme")
        val theme: Theme?,
        @Json(name = "uid")
        override val uid: String?,
        @Json(name = "director")
        val director: String?,
        @Json(name = "descr")
        override val description: String?,
        @Json(name = "avg_rate_label")
        val ratingLabel: String?,
        @Json(name = "imdb_rate")
        val imdbRate: String?,
        @Json(name = "age_range")
        val ageRange: String?,
        @Json(name = "pro_year")
        val productionYear: String?,
        @Json(name = "language_info")
        val languageInfo: LanguageInfoDto?,
        @Json(name = "countries")
        val countries: List<CountryDto>?,
        @Json(name = "categories")
        val tags: List<NetworkTag>?,
        @Json(name = "movie_logo")
        val movieLogo: String?,
        @Json(name = "duration")
        val duration: Duration?,
        @Json(name = "badge")
        override val badge: Badge?,
        @Json(name = "serial")
        override val serial: Serial,
        @Json(name = "commingsoon_txt")
        val comingSoonText: String?,
        @Json(name = "last_watch")
        @RawJson
        override val lastWatch: ByteString?
    ) : NetworkMovie()

    /**
     * value decodes into second as a Long, and text keeps the server's ready-made display string.
     * The two are not checked against each other, so a value of 5400 arrives unchanged next to
     * whatever text was sent.
     */
    @JsonClass(generateAdapter = true)
    data class Duration(
        @Json(name = "value")
        val second: Long?,
        @Json(name = "text")
        val text: String?
    )

    /**
     * Unlike Theater and Thumbnail, this layout has no pic, director or categories, and its images
     * come from the thumbplay object instead. Its serial key is also required, as in the other
     * layouts.
     */
    @JsonClass(generateAdapter = true)
    data class Thumbplay(
        @Json(name = "thumbplay")
        val thumbPlayImages: ThumbPlayImages?,
        @Json(name = "cover_data")
        val movieCover: CoversDto?,
        @Json(name = "movie_title")
        override val movieTitle: String?,
        @Json(name = "movie_title_en")
        override val movieTitleEn: String?,
        @Json(name = "movie_logo")
        val movieLogo: String?,
        @Json(name = "theme")
        val theme: Theme?,
        @Json(name = "uid")
        override val uid: String?,
        @Json(name = "badge")
        override val badge: Badge?,
        @Json(name = "descr")
        override val description: String?,
        @Json(name = "serial")
        override val serial: Serial,
        @Json(name = "commingsoon_txt")
        val comingSoonText: String?,
        @Json(name = "avg_rate_label")
        val ratingLabel: String?,
        @Json(name = "imdb_rate")
        val imdbRate: String?,
        @Json(name = "age_range")
        val ageRange: String?,
        @Json(name = "pro_year")
        val productionYear: String?,
        @Json(name = "duration")
        val duration: Duration?,
        @Json(name = "language_info")
        val languageInfo: LanguageInfoDto?,
        @Json(name = "countries")
        val countries: List<CountryDto>?,
        @Json(name = "last_watch")
        @RawJson
        override val lastWatch: ByteString?
    ) : NetworkMovie() {
        // Holds three sizes of the same image as separate nullable URLs, so any one of them may be
        // missing on its own.
        @JsonClass(generateAdapter = true)
        data class ThumbPlayImages(
            @Json(name = "thumbplay_img_s")
            val smallUrl: String?,
            @Json(name = "thumbplay_img_m")
            val mediumUrl: String?,
            @Json(name = "thumbplay_img_b")
            val bigUrl: String?,
        )
    }

    /**
     * Gives a single shared instance for items that fit no layout. It uses empty strings for
     * title, English title and uid rather than null, and null for description, badge, serial and
     * lastWatch.
     */
    object UnknownMovie : NetworkMovie() {
        override val movieTitle: String = ""
        override val movieTitleEn: String = ""
        override val uid: String = ""
        override val description: String? = null
        override val badge: Badge? = null
        override val serial: Serial? = null
        private val movieLogo: String = ""
        override val lastWatch: ByteString? = null
        private val theme = Theme.UNKNOWN

        /**
         * Equality holds for any UnknownMovie reference. Together with the fixed hash code, every
         * UnknownMovie compares equal and lands in the same hash bucket.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is UnknownMovie
        }

        // Fixed hash for the singleton instance
        override fun hashCode(): Int = -798925519

        /**
         * Returns the fixed text Unknown in place of the default object text, which would
         * otherwise include the identity hash.
         */
        override fun toString(): String = "Unknown"
    }
}
