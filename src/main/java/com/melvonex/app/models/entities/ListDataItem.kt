/*
 * Defines the list entries that Gson builds from JSON: a sealed base with shared link fields, and
 * one data class per entry shape, such as movie cards, tags, crew bios, header sliders, live TV
 * channels and app update notices. Each subtype inherits linkType and linkKey, which are read from
 * the "link_type" and "link_key" keys. Subtypes marked @Parcelize also implement Parcelable so
 * they can go into a Bundle. A few subtypes add small helpers that turn raw fields into yes/no
 * answers or pick a button from a list.
 */
package com.melvonex.app.models.entities

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import android.os.Parcelable
import com.melvonex.app.features.detail.MovieResponse
import com.melvonex.app.features.vitrine.models.Badge
import com.melvonex.app.features.vitrine.models.LinkType
import com.melvonex.app.features.vitrine.models.Pic
import com.melvonex.app.features.vitrine.models.ThumbnailPic
import com.melvonex.app.intro.models.Intro
import kotlinx.parcelize.Parcelize
@Keep
sealed class ListDataItem {
    var rowDataAlgorithmInfo: Map<String, String>? = null

    /**
     * The private setter means code outside this class cannot assign it, so it holds whatever Gson
     * read for "link_type", or null.
     */
    @SerializedName("link_type")
    var linkType: LinkType? = null
        private set

    @SerializedName("link_key")
    var linkKey: String? = null

    @Keep
    data class Ultra(
        val type: String?,
        val pic_v: String?,
    ) : ListDataItem()

    @Keep
    data class DuplicateAccount(
        val type: String?,
        val pic_v: String?,
        val pic_h: String?,
    ) : ListDataItem()

    @Keep
    @Parcelize
    data class PosterBrick(
        val pic: Pic?,
        val id: Int?
    ) : ListDataItem(), Parcelable

    /**
     * The snake_case property names are the JSON keys. price is a non-null Int, but Gson does not
     * run the Kotlin constructor, so a missing "price" key leaves it at 0 rather than failing.
     */
    @Keep
    data class Movie(
        val uid: String?,
        val is_serial: Boolean?,
        val serial_part: String?,
        val serial_season: String?,
        val serial_part_fa: String?,
        val movie_title: String?,
        val movie_title_en: String?,
        val movie_img_s: String?,
        val movie_img_m: String?,
        val movie_img_b: String?,
        val movie_cover: String?,
        val category_1: String?,
        val category_1_en: String?,
        val category_2: String?,
        val category_2_en: String?,
        val categoryId_1: String?,
        val categoryId_2: String?,
        val producer_en: String?,
        val producer_fa: String?,
        val director_en: String?,
        val director_fa: String?,
        val country_1: String?,
        val country_2: String?,
        val audience: String?,
        val language: String?,
        val hd: String?,
        val cost: String?,
        val price: Int,
        val price_txt: String?,
        val price_old: Int?,
        val price_old_txt: String?,
        val currency: String?,
        val has_package: Boolean?,
        val movie_status: String?,
        val movie_status_txt: String?,
        val descr: String?,
        val rate_avrage: Double?,
        val thumbplay: ThumbPlay?,
        val imdb_rate: String?,
        val publish_date: String?,
    ) : ListDataItem() {
        /**
         * Only the exact string "yes" counts as HD: "Yes", "true" or null all give false.
         */
        fun isHD(): Boolean {
            return hd == "yes"
        }
    }

    @Keep
    data class Tag(
        @SerializedName("is_current")
        val isCurrent: Boolean?,
        val title: String?,
        @SerializedName("title_en")
        val titleEn: String?,
        val tagID: String?,
    ) : ListDataItem()

    @Keep
    data class CrewBio(
        val name: String?,
        @SerializedName("profile_image")
        val pic: String?,
        val bio: String?,
    ) : ListDataItem()

    /**
     * "HD" is read as a Boolean here, while Movie.hd is a string checked against "yes".
     */
    @Keep
    data class MovieThumbPlay(
        val id: Int,
        val uid: String,
        val movie_title: String?,
        val movie_title_en: String?,
        @SerializedName("HD")
        val isHd: Boolean?,
        val thumbplay: ThumbPlay?,
        val badge: Badge?
    ) : ListDataItem()

    @Keep
    @Parcelize
    data class MovieThumbnail(
        val uid: String?,
        val movie_title: String?,
        val movie_title_en: String?,
        val serial: MovieResponse.General.Serial?,
        val pic: ThumbnailPic?,
        @SerializedName("HD")
        val isHd: Boolean?,
        val badge: Badge?
    ) : ListDataItem(), Parcelable

    /**
     * rateAverage is a non-null String, but if "rate_avrage" is absent Gson can still leave it
     * null despite the type.
     */
    @Keep
    data class MovieTheater(
        val uid: String?,
        @SerializedName("movie_title")
        val movieTitle: String?,
        @SerializedName("movie_title_en")
        val movieTitleEn: String?,
        @SerializedName("HD")
        val isHD: Boolean?,
        val pic: ThumbnailPic?,
        @SerializedName("movie_cover")
        val cover: String?,
        @SerializedName("rate_avrage")
        val rateAverage: String,
        @SerializedName("avg_rate_label")
        val rateAvgPercent: String?,
        @SerializedName("pro_year")
        val producedYear: String?,
        @SerializedName("cat_title_str")
        val categories: String?,
        @SerializedName("imdb_rate")
        val imdbRate: String?,
        @SerializedName("country")
        val country: String?,
        val badge: Badge?
    ) : ListDataItem()

    @Keep
    data class HeaderSlider(
        val id: String,
        val desc: String?,
        val autoplay_duration: String?,
        @SerializedName("duration")
        val duration: String?,
        @SerializedName("app_img")
        val headerSliderImage: HeaderSliderImage?,
        @SerializedName("cover_mobile")
        val headerSliderCover: List<String>?,
        val logo: String?,
        @SerializedName("cover_desktop")
        val headerSliderDesktopCover: List<String>?,
        @SerializedName("aparat_trailer")
        val trailerPlayLink: String?,
        @SerializedName("btns")
        val buttons: ArrayList<Intro.Button>?,
        val label: HeaderSliderLabel?,
        @SerializedName("is_exclusive")
        val isExclusive: Boolean?,
        @SerializedName("is_series")
        val isSeries: Boolean?,
        @SerializedName("has_subtitle")
        val hasSubtitle: Boolean?,
        @SerializedName("is_dubbed")
        val isDubbed: Boolean?,
        @SerializedName("categories")
        val categories: List<MovieResponse.General.Category>?,
        @SerializedName("filimo_rate")
        val filimoRate: Rate?,
        @SerializedName("imdb_rate")
        val imdbRate: Rate?,
        @SerializedName("bookmark")
        val bookmark: Bookmark?,
    ) : ListDataItem() {
        // Returns the first button whose link_type is not Player, which also matches a button with
        // a null link_type. It returns null when buttons is null or every button is a Player.
        // Example: for [Player, X], this returns X and getPlayButton returns the Player button.
        fun getActionButton(): Intro.Button? {
            return buttons?.find { button ->
                button.link_type != LinkType.Player
            }
        }

        // Returns the first Player button only. With two Player buttons, the second is never
        // returned by either helper.
        fun getPlayButton(): Intro.Button? {
            return buttons?.find { button ->
                button.link_type == LinkType.Player
            }
        }

        @Keep
        data class HeaderSliderImage(
            val ratio: String?,
            val url: String?,
        )

        @Keep
        data class Schedule(
            val text: String?,
        )

        @Keep
        data class HeaderSliderLabel(
            val text: String?,
            @SerializedName("color")
            val textColor: String?,
            @SerializedName("bg")
            val backgroundColor: String?,
            @SerializedName("icon")
            val iconUrl: String?,
        )

        @Keep
        data class Rate(
            val enable: Boolean?,
            val average: String?,
            val icon: String?,
            val percent: String?,
        )

        // Unlike the base class, link_type here stays a raw String and is not mapped to LinkType,
        // and bookmarked is an Int, not a Boolean.
        @Keep
        data class Bookmark(
            val bookmarked: Int?,
            val link_key: String?,
            val link_type: String?,
        )
    }

    @Keep
    @Parcelize
    data class WebView(
        val id: Int?,
    ) : ListDataItem(), Parcelable

    /**
     * isFetchingLiveData and liveId have Kotlin defaults, but Gson skips the constructor. When
     * their keys are missing it leaves false and null, which happen to equal those defaults.
     */
    @Keep
    @Parcelize
    data class LiveTv(
        val id: String?,
        val title: String?,
        @SerializedName("title_en")
        val enTitle: String?,
        val bio: String?,
        @SerializedName("img")
        val coverImage: String?,
        @SerializedName("desc")
        val description: String?,
        val url: String?,
        @SerializedName("logo")
        val channelLogo: String?,

        @SerializedName("live_from_text")
        val liveCoverLabel: String?,
        val isFetchingLiveData: Boolean = false,
        val liveId: String? = null,
        val badge: Badge?
    ) : ListDataItem(), Parcelable

    /**
     * Most fields are var, so a parsed instance can be changed in place. file_hash is the only
     * val.
     */
    @Keep
    @Parcelize
    data class AppUpdate(
        var store_url: String?,
        var force_update: Boolean?,
        var auto_install: Boolean?,
        var show_type: String?,
        var file_url: String?,
        var change_log: String?,
        var version: String?,
        var onesig_nta: HashMap<String, String>?,
        val file_hash: String?
    ) : ListDataItem(), Parcelable {
        /**
         * True only when store_url is non-empty and file_url is null or empty, so a file URL
         * always wins. Example: with both URLs set, this gives false and isFileUpdate gives true;
         * with neither set, both give false.
         */
        fun isStoreUpdate(): Boolean {
            return !store_url.isNullOrEmpty() && file_url.isNullOrEmpty()
        }

        fun isFileUpdate(): Boolean {
            return !file_url.isNullOrEmpty()
        }

        /**
         * A null or false force_update both count as not forced.
         */
        fun isForced(): Boolean {
            return force_update == true
        }
    }

}
