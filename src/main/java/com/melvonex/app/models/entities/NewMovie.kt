/*
 * Holds the detail data of one title for display and playback: cover and thumbnail URLs chosen by
 * fallback chains, ratings, bookmark state, watch position, intro-skip times and a link to the
 * next part. Instances come either from the detail response through from, or from stored download
 * data through fromDownloadInfo, which fills only what a download keeps and gives the rest null,
 * empty or zero defaults. The class and its nested types implement Parcelable by hand.
 * writeToParcel and each CREATOR must handle the same fields in the same order, with an int
 * presence flag before each nullable object or number. After any mismatch, every later field is
 * read from the wrong bytes.
 */
package com.melvonex.app.models.entities

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.melvonex.app.features.detail.MovieResponse
import com.melvonex.app.features.detail.UserRate
import com.melvonex.app.features.detail.toSurveys
import com.melvonex.app.features.player.compose.SurveyUiModel
import com.melvonex.app.features.player.compose.toUiModels
import com.melvonex.app.features.vitrine.models.ThumbnailPic
import com.melvonex.screens.DownloadInfo
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.parcelableCreator
import app.device.FormatUtils
import java.util.concurrent.TimeUnit
import com.google.gson.annotations.SerializedName

/**
 * Only the constructor properties take part in the generated equals, hashCode, copy and componentN
 * functions; several of them are var, so changing rate or watch fields on a stored instance also
 * changes its equality and hash.
 */
data class NewMovie(
    val pic: ThumbnailPic?,
    val HD: Boolean,
    val isExclusive: Boolean,
    val uid: String?,
    val hd: String?,
    val movie_title: String?,
    val movie_title_en: String?,
    val movie_img_s: String,
    val movie_img_m: String,
    val movie_cover: String?,
    val movie_img_b: String,
    @SerializedName("thumbplay")
    val thumbPlay: Thumbplay? = null,
    val description: String?,
    val descriptionTitle: String?,
    val produced_year: String?,
    val cover_adr: String?,
    val watch_action: OldWatchAction?,
    @SerializedName("duration") val durationInMin: Int?,
    val durationText: String?,
    val serialInfo: MovieResponse.General.Serial?,
    val is_serial: Boolean,
    var rawTitle: String?,
    var rawContent: String?,
    val price_txt: String?,
    val price_old: Int?,
    val price_old_txt: String?,
    var advertise_watermark: ArrayList<String>? = null,
    val bookmark: Bookmark,
    @SerializedName("playeradvert_arr")
    var playerAdvertise: PlayerAdvertise? = null,
    var rate_cnt: Int,
    var rate_avrage: Float,
    var ratePercent: String?,
    var userRateStatus: UserRate.LikeStatus?,
    var visit_url: SendViewStats?,
    var rate_by_user: String?,
    var castSamsungEnable: Boolean? = false,
    var castChromeEnable: Boolean? = false,
    val category_1: String?,
    val category_2: String?,
    @SerializedName("director_fa")
    val director: String?,
    val country_1: String?,
    val country_1_en: String?,
    val is_dubbed: Boolean? = false,
    val imdb_rate: String,
    @SerializedName("movie_detail")
    val movieDetail: String?,
    var user_watched_info: UserWatchInfo? = null,
    @SerializedName("cast_skip_arr")
    val castSkip: CastSkip? = null,
    @SerializedName("next_serial_part")
    val nextSerialPart: NextSerialPart? = null,
    @SerializedName("badge_movies")
    val badgeMovies: BadgeMovies? = null,
    val rateEnabled: Boolean? = true,
    val message: MovieResponse.General.MovieMessage? = null,
    val watchActionIcon: String? = null,
    val surveyUiModels: List<SurveyUiModel>?,
) : Parcelable {

    // Returns the first non-empty image in the order movie_cover, cover_adr, thumbPlay big,
    // thumbPlay small, and otherwise movie_img_b even when that is empty; for example, with both
    // cover fields empty and thumbPlay null the result is movie_img_b, which fromDownloadInfo sets
    // to an empty string.
    val cover: String
        get() {
            return if (!movie_cover.isNullOrEmpty()) {
                movie_cover
            } else if (!cover_adr.isNullOrEmpty()) {
                cover_adr
            } else if (thumbPlay != null && !thumbPlay.thumbplay_img_b.isNullOrEmpty()) {
                thumbPlay.thumbplay_img_b
            } else if (thumbPlay != null && !thumbPlay.thumbplay_img_s.isNullOrEmpty()) {
                thumbPlay.thumbplay_img_s
            } else movie_img_b
        }

    // True exactly when cover would resolve to something other than the movie_img_b fallback; it
    // checks the same four sources as cover, so the two must be changed together.
    fun hasCover(): Boolean {
        return !cover_adr.isNullOrEmpty()
                || !movie_cover.isNullOrEmpty()
                || (thumbPlay != null && !thumbPlay.thumbplay_img_b.isNullOrEmpty())
                || (thumbPlay != null && !thumbPlay.thumbplay_img_s.isNullOrEmpty())
    }

    // Collects every available cover candidate in priority order instead of only the first, so a
    // caller can move on to the next URL. Unlike cover, it skips thumbplay_img_s and adds
    // movie_img_b only when non-empty, so with no images at all the list is empty. The same URL
    // can appear twice, since from fills movie_cover and cover_adr from one source.
    fun getCoverUrls(): List<String> {
        val covers = ArrayList<String>()
        if (!movie_cover.isNullOrEmpty()) {
            covers.add(movie_cover)
        }
        if (!cover_adr.isNullOrEmpty()) {
            covers.add(cover_adr)
        }
        if (thumbPlay != null && !thumbPlay.thumbplay_img_b.isNullOrEmpty()) {
            covers.add(thumbPlay.thumbplay_img_b)
        }
        if (movie_img_b.isNotEmpty()) {
            covers.add(movie_img_b)
        }
        return covers
    }

    // Returns the raw imdb_rate text only when it parses as a positive float, so "7.5" gives "7.5"
    // while "0", "", "-1" or non-numeric text give null; fromDownloadInfo stores "0", so
    // downloaded items get null here.
    val imdbRate: String?
        get() {
            val n: Float? = imdb_rate.toFloatOrNull()
            return if (n != null && n > 0) {
                this.imdb_rate
            } else {
                null
            }
        }

    // Null when there is no watch_action, which differs from an empty list; hasSubtitle treats
    // both as having no subtitles.
    val subtitles: List<Subtitle>?
        get() {
            return watch_action?.subtitle
        }

    // Prefers the thumbPlay images from big to medium to small and falls back to movie_img_b;
    // hasThumbplay checks only the big image, so this can return a medium or small thumbPlay image
    // while hasThumbplay is false.
    val thumbnail: String
        get() {
            if (thumbPlay != null && !thumbPlay.thumbplay_img_b.isNullOrEmpty()) {
                return thumbPlay.thumbplay_img_b
            }
            if (thumbPlay != null && !thumbPlay.thumbplay_img_m.isNullOrEmpty()) {
                return thumbPlay.thumbplay_img_m
            }
            return if (thumbPlay != null && !thumbPlay.thumbplay_img_s.isNullOrEmpty()) {
                thumbPlay.thumbplay_img_s
            } else movie_img_b
        }

    // Derived from the string field hd, not the boolean HD; the comparison is exact and
    // case-sensitive, so null or "Yes" give false. Both factories set hd to "yes" or "no" from the
    // same condition as HD, keeping the two in step.
    val isHd: Boolean
        get() {
            return "yes" == hd
        }

    fun hasSubtitle(): Boolean {
        return (watch_action?.subtitle?.isNotEmpty() ?: false)
    }

    // Strictly greater than MIN_WATCH_POSITION_SEC: a saved position of 60 s counts as not watched
    // and 61 s counts as watched; a missing watch_action or position is treated as 0.
    val isWatchedBefore: Boolean
        get() {
            return (watch_action?.lastWatchedPositionSec ?: 0) > MIN_WATCH_POSITION_SEC
        }

    fun hasThumbplay(): Boolean {
        // Checks only the big thumbPlay image; when thumbPlay is null the safe-call chain yields
        // null, isNullOrEmpty is true and the result is false.
        return !(thumbPlay?.thumbplay_img_b.isNullOrEmpty())
    }

    // Converts to whole seconds by truncation, so 90999 ms stores 90; when watch_action is null
    // the call does nothing. The stored value is what isWatchedBefore reads.
    fun updateLastWatchPosition(positionInMillis: Long) {
        watch_action?.lastWatchedPositionSec = TimeUnit.MILLISECONDS.toSeconds(positionInMillis)
    }

    // True only when country_1 equals the fixed literal exactly; null, another spelling or
    // surrounding spaces give false.
    val isPersian: Boolean
        get() {
            return country_1 == "ایران"
        }

    // Three optional sizes of the play thumbnail, parceled as three strings in the order small,
    // big, medium; the creator passes the three reads to the constructor in that same order, which
    // matches its parameter order.
    data class Thumbplay(
        @SerializedName("thumbplay_img_s")
        val thumbplay_img_s: String?,
        @SerializedName("thumbplay_img_b")
        val thumbplay_img_b: String?,
        @SerializedName("thumbplay_img_m")
        val thumbplay_img_m: String?,
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(this.thumbplay_img_s)
            dest.writeString(this.thumbplay_img_b)
            dest.writeString(this.thumbplay_img_m)
        }

        companion object {

            @JvmField
            val CREATOR: Creator<Thumbplay> = object : Creator<Thumbplay> {
                override fun createFromParcel(parcel: Parcel): Thumbplay? {
                    return Thumbplay(parcel.readString(), parcel.readString(), parcel.readString())
                }

                override fun newArray(i: Int): Array<Thumbplay?> {
                    return arrayOfNulls(i)
                }
            }
        }
    }

    data class CastSkip(
        @SerializedName("intro_s")
        val introStartInSeconds: Long?,
        @SerializedName("intro_e")
        val introEndInSeconds: Long?,
        @SerializedName("cast_s")
        val castStartInSeconds: Long?,
    ) : Parcelable {
        /**
         * An intro skip exists only when both ends are present, the start is zero or more and the
         * end is positive; for example start 0 and end 85 qualify, while end 0 or a null start do
         * not. The end is not compared with the start.
         */
        fun hasIntroSkip() =
            (introStartInSeconds != null && introStartInSeconds >= 0) && (introEndInSeconds != null && introEndInSeconds > 0) // in seconds

        /**
         * Produces two labels for the intro range, or an empty list when hasIntroSkip is false;
         * castStartInSeconds is never included. The non-null assertions hold because hasIntroSkip
         * has just checked both values, and seconds are turned into milliseconds before
         * FormatUtils.formatDuration.
         */
        fun toReadable(): List<String> {
            return buildList {
                if (hasIntroSkip()) {
                    val introStart = FormatUtils.formatDuration(
                        TimeUnit.SECONDS.toMillis(introStartInSeconds!!)
                    )
                    val introEnd = FormatUtils.formatDuration(
                        TimeUnit.SECONDS.toMillis(introEndInSeconds!!)
                    )
                    add("start: $introStart")
                    add("end: $introEnd")
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Each Long is preceded by an int flag, 1 when present, and the value is written only when
         * present, so a null takes one int and the reader must check the flag before reading a
         * long.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (introStartInSeconds != null) 1 else 0)
            introStartInSeconds?.let { dest.writeLong(it) }

            dest.writeInt(if (introEndInSeconds != null) 1 else 0)
            introEndInSeconds?.let { dest.writeLong(it) }

            dest.writeInt(if (castStartInSeconds != null) 1 else 0)
            castStartInSeconds?.let { dest.writeLong(it) }
        }

        companion object {
            @JvmField
            val CREATOR: Creator<CastSkip> = object : Creator<CastSkip> {
                // Kotlin evaluates the arguments left to right, so each flag read is followed by
                // its own long before the next flag, mirroring writeToParcel.
                override fun createFromParcel(parcel: Parcel) =
                    CastSkip(
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                    )

                override fun newArray(i: Int): Array<CastSkip?> = arrayOfNulls(i)
            }
        }
    }

    data class NextSerialPart(
        @SerializedName("movie_title")
        val title: String?,
        @SerializedName("id")
        val id: String?,
        @SerializedName("movie_title_en")
        val titleEn: String?,
        @SerializedName("uid")
        val uid: String?,
        val thumbnails: ThumbnailPic?,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * Four strings in field order, then a presence flag and the nested ThumbnailPic written by
         * its own writeToParcel; the creator reads them back in exactly this order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(this.title)
            dest.writeString(this.id)
            dest.writeString(this.titleEn)
            dest.writeString(this.uid)
            dest.writeInt(if (thumbnails != null) 1 else 0)
            thumbnails?.writeToParcel(dest, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Creator<NextSerialPart> = object : Creator<NextSerialPart> {
                // After the four strings, a flag of 0 leaves thumbnails null without consuming any
                // more bytes.
                override fun createFromParcel(parcel: Parcel) =
                    NextSerialPart(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if(parcel.readInt() == 0) null else ThumbnailPic.CREATOR.createFromParcel(parcel),
                    )

                override fun newArray(i: Int): Array<NextSerialPart?> = arrayOfNulls(i)
            }
        }

    }

    data class BadgeMovies(
        val deaf: BadgeItem?,
        val backstage: BadgeItem?,
        @SerializedName("blind")
        val sightless: BadgeItem?,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * Each badge is written as a presence flag followed by its BadgeItem body only when
         * present, in the order deaf, backstage, sightless, which the creator repeats.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (deaf != null) 1 else 0)
            deaf?.writeToParcel(dest, flags)
            dest.writeInt(if (backstage != null) 1 else 0)
            backstage?.writeToParcel(dest, flags)
            dest.writeInt(if (sightless != null) 1 else 0)
            sightless?.writeToParcel(dest, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Creator<BadgeMovies> = object : Creator<BadgeMovies> {
                override fun createFromParcel(parcel: Parcel) =
                    BadgeMovies(
                        if(parcel.readInt() == 0) null else BadgeItem.CREATOR.createFromParcel(parcel),
                        if(parcel.readInt() == 0) null else BadgeItem.CREATOR.createFromParcel(parcel),
                        if(parcel.readInt() == 0) null else BadgeItem.CREATOR.createFromParcel(parcel),
                    )

                override fun newArray(i: Int): Array<BadgeMovies?> = arrayOfNulls(i)
            }
        }

        data class BadgeItem(
            val uid: String,
        ) : Parcelable {
            override fun describeContents(): Int = 0
            /**
             * uid is non-null, so it is written as is and the creator reads it back with a
             * non-null assertion; reading a null here would throw.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(uid)
            }

            companion object {
                @JvmField
                val CREATOR: Creator<BadgeItem> = object : Creator<BadgeItem> {
                    override fun createFromParcel(parcel: Parcel) = BadgeItem(
                        parcel.readString()!!,
                    )

                    override fun newArray(i: Int): Array<BadgeItem?> = arrayOfNulls(i)
                }
            }
        }
    }

    // Bookmark state plus the endpoint for toggling it; from enables toggling only when a
    // non-empty link is present, and fromDownloadInfo disables it with an empty URL.
    data class Bookmark(
        var isBookmarked: Boolean,
        val isBookmarkTogglingEnabled: Boolean,
        val bookmarkToggleUrl: String,
    ) : Parcelable {

        /**
         * Changes the flag in place, so every holder of this Bookmark, including the owning
         * NewMovie, sees the new value; because isBookmarked is a constructor property, the
         * Bookmark's equality and hash change too.
         */
        fun updateIsBookmarked(isBookmarked: Boolean) {
            this.isBookmarked = isBookmarked
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Booleans go out as 1 or 0 ints and the URL is written without a presence flag because
         * the field is non-null; the creator reads any non-zero int as true.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (this.isBookmarked) 1 else 0)
            dest.writeInt(if (this.isBookmarkTogglingEnabled) 1 else 0)
            dest.writeString(this.bookmarkToggleUrl)
        }

        companion object {
            @JvmField
            val CREATOR: Creator<Bookmark> = object : Creator<Bookmark> {
                override fun createFromParcel(parcel: Parcel): Bookmark? {
                    return Bookmark(parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString()!!)
                }

                override fun newArray(i: Int): Array<Bookmark?> {
                    return arrayOfNulls(i)
                }
            }
        }
    }

    companion object {
        /**
         * Threshold in seconds used by isWatchedBefore; positions at or below it count as not
         * watched.
         */
        const val MIN_WATCH_POSITION_SEC = 60

        @JvmField
        val CREATOR: Creator<NewMovie> = object : Creator<NewMovie> {
            // Reads fields in exactly the order writeToParcel writes them. The arguments are
            // named, but Kotlin evaluates them in the order they appear here, not in constructor
            // order, so moving one changes the read order and must be matched in writeToParcel.
            // Nullable fields read an int flag first; nullable booleans then read a second int,
            // which is true only when non-zero.
            override fun createFromParcel(parcel: Parcel): NewMovie {
                return NewMovie(
                    pic = if(parcel.readInt() == 0) null else ThumbnailPic.CREATOR.createFromParcel(parcel),
                    HD = parcel.readInt() != 0,
                    isExclusive = parcel.readInt() != 0,
                    uid = parcel.readString(),
                    hd = parcel.readString(),
                    movie_title = parcel.readString(),
                    movie_title_en = parcel.readString(),
                    movie_img_s = parcel.readString()!!,
                    movie_img_m = parcel.readString()!!,
                    movie_cover = parcel.readString(),
                    movie_img_b = parcel.readString()!!,
                    thumbPlay = if(parcel.readInt() == 0) null else Thumbplay.CREATOR.createFromParcel(parcel),
                    description = parcel.readString(),
                    descriptionTitle = parcel.readString(),
                    produced_year = parcel.readString(),
                    cover_adr = parcel.readString(),
                    watch_action = if(parcel.readInt() == 0) null else OldWatchAction.CREATOR.createFromParcel(parcel),
                    durationInMin = if(parcel.readInt() == 0) null else parcel.readInt(),
                    durationText = parcel.readString(),
                    serialInfo = if(parcel.readInt() == 0) null else parcelableCreator<MovieResponse.General.Serial>().createFromParcel(parcel),
                    is_serial = parcel.readInt() != 0,
                    rawTitle = parcel.readString(),
                    rawContent = parcel.readString(),
                    price_txt = parcel.readString(),
                    price_old = if(parcel.readInt() == 0) null else parcel.readInt(),
                    price_old_txt = parcel.readString(),
                    advertise_watermark = parcel.createStringArrayList(),
                    bookmark = Bookmark.CREATOR.createFromParcel(parcel),
                    playerAdvertise = if(parcel.readInt() == 0) null else parcelableCreator<PlayerAdvertise>().createFromParcel(parcel),
                    rate_cnt = parcel.readInt(),
                    rate_avrage = parcel.readFloat(),
                    ratePercent = parcel.readString(),
                    userRateStatus = if(parcel.readInt() == 0) null else UserRate.LikeStatus.valueOf(parcel.readString()!!),
                    visit_url = if(parcel.readInt() == 0) null else parcelableCreator<SendViewStats>().createFromParcel(parcel),
                    rate_by_user = parcel.readString(),
                    castSamsungEnable = if(parcel.readInt() == 0) null else parcel.readInt() != 0,
                    castChromeEnable = if(parcel.readInt() == 0) null else parcel.readInt() != 0,
                    category_1 = parcel.readString(),
                    category_2 = parcel.readString(),
                    director = parcel.readString(),
                    country_1 = parcel.readString(),
                    country_1_en = parcel.readString(),
                    is_dubbed = if(parcel.readInt() == 0) null else parcel.readInt() != 0,
                    imdb_rate = parcel.readString()!!,
                    movieDetail = parcel.readString(),
                    user_watched_info = if(parcel.readInt() == 0) null else parcelableCreator<UserWatchInfo>().createFromParcel(parcel),
                    castSkip = if(parcel.readInt() == 0) null else CastSkip.CREATOR.createFromParcel(parcel),
                    nextSerialPart = if(parcel.readInt() == 0) null else NextSerialPart.CREATOR.createFromParcel(parcel),
                    badgeMovies = if(parcel.readInt() == 0) null else BadgeMovies.CREATOR.createFromParcel(parcel),
                    rateEnabled = if(parcel.readInt() == 0) null else parcel.readInt() != 0,
                    message = if(parcel.readInt() == 0) null else parcelableCreator<MovieResponse.General.MovieMessage>().createFromParcel(parcel),
                    watchActionIcon = parcel.readString(),
                    surveyUiModels = if (parcel.readInt() == 0) null else {
                        // A presence flag of 1 is followed by the element count and then each
                        // element, so an empty list comes back as an empty list rather than null.
                        val surveysSize = parcel.readInt()
                        ArrayList<SurveyUiModel>(surveysSize).apply {
                            repeat(surveysSize) {
                                // Each call consumes the bytes of one element as written by
                                // SurveyUiModel.writeToParcel.
                                add(parcelableCreator<SurveyUiModel>().createFromParcel(parcel))
                            }
                        }
                    },
                )
            }

            override fun newArray(i: Int): Array<NewMovie?> {
                return arrayOfNulls(i)
            }
        }

        /**
         * Merges the three parts of the detail response into one NewMovie. pic is always created,
         * even when thumbnails is null, and the image strings default to empty; movie_cover and
         * cover_adr both take general.cover and thumbPlay is null, so cover yields general.cover
         * or else movie_img_b. Missing rates become a count of 0 and an average of 0.0, and a
         * missing IMDb rating becomes an empty string. Only the first two categories and the first
         * director and country are kept; getOrNull gives null when the list is shorter.
         */
        fun from(
            general: MovieResponse.General,
            actionData: MovieResponse.ActionData,
            watchAction: MovieResponse.WatchAction,
        ) = NewMovie(
            pic = ThumbnailPic(
                small = general.thumbnails?.movie_img_s,
                medium = general.thumbnails?.movie_img_m,
                big = general.thumbnails?.movie_img_b,
            ),
            HD = general.hd?.enable == true,
            isExclusive = general.exclusive?.isActive == true,
            uid = general.uid,
            hd = if (general.hd?.enable == true) "yes" else "no",
            movie_title = general.title,
            movie_title_en = general.enTitle,
            movie_img_s = general.thumbnails?.movie_img_s ?: "",
            movie_img_m = general.thumbnails?.movie_img_m ?: "",
            movie_cover = general.cover,
            movie_img_b = general.thumbnails?.movie_img_b ?: "",
            thumbPlay = null,
            description = general.description,
            descriptionTitle = general.descriptionTitle,
            produced_year = general.producedYear,
            cover_adr = general.cover,
            watch_action = OldWatchAction.from(
                watchAction,
                general
            ),
            durationInMin = general.duration?.value,
            durationText = general.duration?.text,
            serialInfo = general.serial,
            is_serial = general.serial?.enable == true,
            rawTitle = general.title,
            rawContent = general.description,
            price_txt = watchAction.text,
            advertise_watermark = watchAction.advertiseWatermarks,
            bookmark = Bookmark(
                isBookmarked = actionData.wish?.enable == true,
                isBookmarkTogglingEnabled = !actionData.wish?.link.isNullOrEmpty(),
                bookmarkToggleUrl = actionData.wish?.link ?: ""
            ),
            playerAdvertise = watchAction.playerAdvertise,
            rate_cnt = actionData.rate?.movie?.count ?: 0,
            rate_avrage = actionData.rate?.movie?.average ?: 0.0f,
            ratePercent = actionData.rate?.movie?.percent,
            userRateStatus = actionData.rate?.user?.rateStatus,
            visit_url = watchAction.visitUrl,
            rate_by_user = actionData.rate?.user?.rate,
            castSamsungEnable = null,
            castChromeEnable = null,
            category_1 = general.categories?.getOrNull(0)?.title,
            category_2 = general.categories?.getOrNull(1)?.title,
            director = general.director?.getOrNull(0)?.name,
            country_1 = general.countries?.getOrNull(0)?.title,
            country_1_en = general.countries?.getOrNull(0)?.title,
            is_dubbed = general.dubbed?.enable == true,
            imdb_rate = general.imdbRate ?: "",
            movieDetail = if (!general.relData?.relTypeText.isNullOrEmpty()) {
                // Joins the detail text and the relation text with " - ", for example "Drama" and
                // "Season 2" give "Drama - Season 2".
                general.movieDetail + " - " + general.relData?.relTypeText
            } else {
                // Without a relation text, the detail text is used unchanged.
                general.movieDetail
            },
            user_watched_info = UserWatchInfo.from(watchAction.lastWatchPosition),
            castSkip = watchAction.castSkip,
            nextSerialPart = general.serial?.nextSerialPart,
            price_old_txt = null,
            price_old = null,
            badgeMovies = general.badgeMovies,
            rateEnabled = actionData.rate?.movie?.enable == true,
            watchActionIcon = watchAction.customIcon,
            surveyUiModels = watchAction.surveys?.toSurveys()?.toUiModels(),
            message = general.message,
        )

        /**
         * Builds a playable item from stored download data: title, small image, cover, HLS source,
         * subtitles, serial part and season, skip times and the next part's uid. watch_action
         * always exists with can_download set; its subtitle list is empty rather than null when
         * there are none, so hasSubtitle is false. serialInfo, castSkip and nextSerialPart are
         * always non-null objects, even for a non-serial title. Callers must therefore check
         * is_serial, hasIntroSkip and the uid rather than test these for null. Rating and bookmark
         * fields get zero, false or empty defaults.
         */
        fun fromDownloadInfo(info: DownloadInfo): NewMovie = NewMovie(
            pic = null,
            HD = info.isHd,
            isExclusive = false,
            uid = info.uid,
            hd = if (info.isHd) "yes" else "no",
            movie_title = info.movieTitle,
            movie_title_en = null,
            movie_img_s = info.movieImgSmall,
            movie_img_m = "",
            movie_cover = info.cover,
            movie_img_b = "",
            thumbPlay = null,
            description = null,
            descriptionTitle = null,
            produced_year = null,
            cover_adr = null,
            watch_action = OldWatchAction(
                null,
                movie_src = info.hlsUrl,
                null,
                null,
                null,
                subtitle = info.subtitles?.map { subtitle ->
                    Subtitle(
                        lng = subtitle.language,
                        lng_fa = subtitle.title,
                        src_vtt = subtitle.url
                    )
                } ?: listOf(),
                null,
                can_download = true,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
            ),
            durationInMin = null,
            durationText = null,
            serialInfo = MovieResponse.General.Serial(
                null,
                null,
                serialPart = info.serialPart,
                seasonTitle = info.seasonTitle,
                null,
                null,
            ),
            is_serial = info.isSerial,
            rawTitle = null,
            rawContent = null,
            price_txt = null,
            advertise_watermark = null,
            bookmark = Bookmark(
                isBookmarked = false,
                isBookmarkTogglingEnabled = false,
                bookmarkToggleUrl = "",
            ),
            playerAdvertise = null,
            rate_cnt = 0,
            rate_avrage = 0.0f,
            ratePercent = null,
            userRateStatus = null,
            visit_url = null,
            rate_by_user = null,
            castSamsungEnable = null,
            castChromeEnable = null,
            category_1 = null,
            category_2 = null,
            director = null,
            country_1 = null,
            country_1_en = null,
            is_dubbed = null,
            imdb_rate = "0",
            movieDetail = null,
            user_watched_info = null,
            price_old_txt = null,
            price_old = null,
            castSkip = CastSkip(
                introStartInSeconds = info.introStartSeconds,
                introEndInSeconds = info.introEndSeconds,
                castStartInSeconds = info.endCreditsStartSeconds,
            ),
            nextSerialPart = NextSerialPart(
                title = null,
                id = null,
                titleEn = null,
                uid = info.nextSerialPartUid,
                thumbnails = null
            ),
            badgeMovies = null,
            rateEnabled = null,
            message = null,
            watchActionIcon = null,
            surveyUiModels = null,
        )

    }

    // No file descriptors are written, so the content flags are 0.
    override fun describeContents(): Int {
        return 0
    }

    // Writes every constructor field in the order the creator reads them. Nullable objects and
    // numbers get a 1 or 0 flag first and are written only when present. Nullable strings rely on
    // writeString, which records null itself and is read back by readString.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (pic != null) 1 else 0)
        pic?.writeToParcel(dest, flags)
        dest.writeInt(if (this.HD) 1 else 0)
        dest.writeInt(if (this.isExclusive) 1 else 0)
        dest.writeString(this.uid)
        dest.writeString(this.hd)
        dest.writeString(this.movie_title)
        dest.writeString(this.movie_title_en)
        dest.writeString(this.movie_img_s)
        dest.writeString(this.movie_img_m)
        dest.writeString(this.movie_cover)
        dest.writeString(this.movie_img_b)
        dest.writeInt(if (thumbPlay != null) 1 else 0)
        thumbPlay?.writeToParcel(dest, flags)
        dest.writeString(this.description)
        dest.writeString(this.descriptionTitle)
        dest.writeString(this.produced_year)
        dest.writeString(this.cover_adr)
        dest.writeInt(if (watch_action != null) 1 else 0)
        watch_action?.writeToParcel(dest, flags)
        // durationInMin is a nullable Int, so it uses the flag-then-value form; without the flag,
        // the creator could not tell null from a number, and every later field would shift.
        dest.writeInt(if (durationInMin != null) 1 else 0)
        durationInMin?.let { dest.writeInt(it) }
        dest.writeString(this.durationText)
        dest.writeInt(if (serialInfo != null) 1 else 0)
        serialInfo?.writeToParcel(dest, flags)
        dest.writeInt(if (this.is_serial) 1 else 0)
        dest.writeString(this.rawTitle)
        dest.writeString(this.rawContent)
        dest.writeString(this.price_txt)
        dest.writeInt(if (price_old != null) 1 else 0)
        price_old?.let { dest.writeInt(it) }
        dest.writeString(this.price_old_txt)
        // writeStringList records a null list itself and createStringArrayList returns null for
        // it, so no separate flag precedes this field.
        dest.writeStringList(this.advertise_watermark)
        // bookmark is non-null and has no flag, so the creator calls Bookmark.CREATOR directly at
        // this position.
        this.bookmark.writeToParcel(dest, flags)
        dest.writeInt(if (playerAdvertise != null) 1 else 0)
        playerAdvertise?.writeToParcel(dest, flags)
        dest.writeInt(this.rate_cnt)
        dest.writeFloat(this.rate_avrage)
        dest.writeString(this.ratePercent)
        dest.writeInt(if (userRateStatus != null) 1 else 0)
        // The enum goes out by its name and is read back with valueOf, which throws when the name
        // is not one of the current LikeStatus constants.
        userRateStatus?.let { dest.writeString(it.name) }
        dest.writeInt(if (visit_url != null) 1 else 0)
        visit_url?.writeToParcel(dest, flags)
        dest.writeString(this.rate_by_user)
        dest.writeInt(if (castSamsungEnable != null) 1 else 0)
        // Nullable booleans take two ints: the presence flag, then 1 or 0 for the value, so null
        // stays distinct from false after reading.
        castSamsungEnable?.let { dest.writeInt(if (it) 1 else 0) }
        dest.writeInt(if (castChromeEnable != null) 1 else 0)
        castChromeEnable?.let { dest.writeInt(if (it) 1 else 0) }
        dest.writeString(this.category_1)
        dest.writeString(this.category_2)
        dest.writeString(this.director)
        dest.writeString(this.country_1)
        dest.writeString(this.country_1_en)
        dest.writeInt(if (is_dubbed != null) 1 else 0)
        is_dubbed?.let { dest.writeInt(if (it) 1 else 0) }
        dest.writeString(this.imdb_rate)
        dest.writeString(this.movieDetail)
        dest.writeInt(if (user_watched_info != null) 1 else 0)
        user_watched_info?.writeToParcel(dest, flags)
        dest.writeInt(if (castSkip != null) 1 else 0)
        castSkip?.writeToParcel(dest, flags)
        dest.writeInt(if (nextSerialPart != null) 1 else 0)
        nextSerialPart?.writeToParcel(dest, flags)
        dest.writeInt(if (badgeMovies != null) 1 else 0)
        badgeMovies?.writeToParcel(dest, flags)
        dest.writeInt(if (rateEnabled != null) 1 else 0)
        rateEnabled?.let { dest.writeInt(if (it) 1 else 0) }
        dest.writeInt(if (message != null) 1 else 0)
        message?.writeToParcel(dest, flags)
        dest.writeString(watchActionIcon)
        dest.writeInt(if (surveyUiModels != null) 1 else 0)
        // The size is written before the elements so the creator knows how many SurveyUiModel
        // bodies to read; each element writes itself.
        surveyUiModels?.let { surveys ->
            dest.writeInt(surveys.size)
            surveys.forEach { it.writeToParcel(dest, flags) }
        }
    }

    // Not a constructor property, so it is left out of equals, hashCode and copy, and
    // writeToParcel does not write it; a copy or a restored instance starts with null and must be
    // filled again.
    @IgnoredOnParcel
    var movieBadgesArray: List<BaseDetailBadgeItem>? = null
}
