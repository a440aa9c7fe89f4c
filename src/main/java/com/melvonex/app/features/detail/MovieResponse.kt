/*
 * Describes the movie detail response as Gson-mapped classes and converts its survey entries into
 * Survey domain objects. @SerializedName binds each property to its JSON key, while properties
 * without it use their own name as the key. @Keep keeps the classes and names intact under code
 * shrinking so reflection still finds them, and the @Parcelize types can be passed in bundles.
 * Gson fills fields reflectively, so the non-null Kotlin types here are not checked when a key is
 * missing. Survey conversion turns missing strings into "" and missing numbers into -1, converting
 * seconds to milliseconds.
 */
package com.melvonex.app.features.detail

import com.melvonex.app.survey.Answer
import com.melvonex.app.survey.Survey
import java.util.concurrent.TimeUnit
import androidx.annotation.Keep
import android.os.Parcelable
import com.melvonex.app.details.models.WatchType
import com.melvonex.app.features.player.PlayAlert
import com.melvonex.app.features.vitrine.models.LinkType
import com.melvonex.app.models.entities.NewMovie
import com.melvonex.app.models.entities.PlayerAdvertise
import com.melvonex.app.models.entities.SendViewStats
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Keeps list order; each null field becomes "", passed positionally as title, after-submit message
 * and url.
 */
private fun List<MovieResponse.WatchAction.SurveyDto.AnswerDto>.toAnswers(): List<Answer> {
    return map {
        Answer(
            it.title ?: "",
            it.submitMessage ?: "",
            it.submitUrl ?: "",
        )
    }
}

/**
 * A null answer list yields an empty answer list rather than failing.
 */
fun MovieResponse.WatchAction.SurveyDto.toSurvey(): Survey {
    val answers = answersList?.toAnswers() ?: emptyList()

    return Survey(
        answers = answers,
        text = question?.title ?: "",
        showTime = info?.askPositionInSeconds?.let { TimeUnit.SECONDS.toMillis(it.toLong()) }
                ?: -1L,
        isSkippable = info?.isSkippable == true,
        timeOutInMs = info?.timeOutInSeconds?.let { TimeUnit.SECONDS.toMillis(it.toLong()).toInt() } ?: -1,
    )
}

/**
 * Maps each DTO in order, with no filtering of empty surveys.
 */
fun List<MovieResponse.WatchAction.SurveyDto>.toSurveys(): List<Survey> {
    return map { it.toSurvey() }
}


/**
 * Root of the detail payload: general movie data, user actions (rate, wish) and playback data.
 */
@Keep
data class MovieResponse(
    @SerializedName("General")
    val general: General,
    @SerializedName("action_data")
    val actionData: ActionData,
    @SerializedName("watch_action")
    val watchAction: WatchAction,
) {
    @Keep
    data class ActionData(
        @SerializedName("rate")
        val rate: Rate?,
        @SerializedName("wish")
        val wish: Wish?,
    ) {
        /**
         * Pairs the movie-wide rating aggregate with the current user's own rating.
         */
        @Keep
        data class Rate(
            @SerializedName("movie")
            val movie: Movie?,
            @SerializedName("user")
            val user: User?,
        ) {
            /**
             * percent arrives as a string while average is a Float; neither is converted here.
             */
            @Keep
            data class Movie(
                @SerializedName("count")
                val count: Int?,
                @SerializedName("average")
                val average: Float?,
                @SerializedName("percent")
                val percent: String?,
                @SerializedName("enable")
                val enable: Boolean?,
            )

            /**
             * rate has no annotation, so its JSON key is "rate".
             */
            @Keep
            data class User(
                val rate: String?,
                @SerializedName("rate_status")
                val rateStatus: UserRate.LikeStatus?,
            )
        }

        @Keep
        data class Wish(
            @SerializedName("link")
            val link: String?,
            @SerializedName("enable")
            val enable: Boolean?,
        )
    }

    /**
     * Several keys are renamed on the Kotlin side, for example "descr" to description and
     * "pro_year" to producedYear; uid is the only non-null property.
     */
    @Keep
    data class General(
        @SerializedName("uid")
        val uid: String,
        @SerializedName("title")
        val title: String?,
        @SerializedName("title_en")
        val enTitle: String?,
        @SerializedName("descr")
        val description: String?,
        @SerializedName("descr_title")
        val descriptionTitle: String?,
        @SerializedName("imdb_rate")
        val imdbRate: String?,
        @SerializedName("movie_detail")
        val movieDetail: String?,
        @SerializedName("age_range")
        val ageRange: String?,
        @SerializedName("cover")
        val cover: String?,
        @SerializedName("director")
        val director: List<Person>?,
        @SerializedName("categories")
        val categories: List<Category>?,
        @SerializedName("thumbnails")
        val thumbnails: Thumbnails?,
        @SerializedName("duration")
        val duration: Duration?,
        @SerializedName("serial")
        val serial: Serial?,
        @SerializedName("countries")
        val countries: List<Country>?,
        @SerializedName("HD")
        val hd: HD?,
        @SerializedName("exclusive")
        val exclusive: Exclusive?,
        @SerializedName("message")
        val message: MovieMessage?,
        @SerializedName("dubbed")
        val dubbed: Dubbed?,
        @SerializedName("badge_movies")
        val badgeMovies: NewMovie.BadgeMovies? = null,
        @SerializedName("pro_year")
        val producedYear: String?,
        @SerializedName("subtitle")
        val subtitlesList: SubtitleContainer?,
        @SerializedName("rel_data")
        val relData: RelData?,
    ) {
        // Property names match their JSON keys; link_key and link_type are declared non-null.
        @Keep
        data class Category(
            @SerializedName("title_en")
            val title_en: String?,
            @SerializedName("title")
            val title: String?,
            @SerializedName("link_key")
            val link_key: String,
            @SerializedName("link_type")
            val link_type: String,
        )

        @Keep
        data class Country(@SerializedName("title") val title: String?)

        @Keep
        data class Dubbed(@SerializedName("enable") val enable: Boolean?, @SerializedName("text") val text: String?)

        // value is a primitive Int, so a missing key leaves it at 0 rather than null.
        @Keep
        data class Duration(@SerializedName("value") val value: Int, @SerializedName("text") val text: String?)

        @Keep
        data class Exclusive(@SerializedName("is_active") val isActive: Boolean?)

        @Keep
        data class HD(@SerializedName("enable") val enable: Boolean?, @SerializedName("text") val text: String?)

        @Keep
        @Parcelize
        data class MovieMessage(
            @SerializedName("text") val text: String?,
            @SerializedName("link") val link: MovieMessageLink?,
            @SerializedName("theme") val theme: MovieMessageTheme?,
        ) : Parcelable {
            @Keep
            @Parcelize
            data class MovieMessageLink(
                @SerializedName("link_key") val link_key: String?,
                @SerializedName("link_text") val link_text: String?,
                @SerializedName("link_type") val link_type: LinkType?,
            ) : Parcelable

            enum class MovieMessageTheme {
                @SerializedName("info")
                INFO,

                @SerializedName("error")
                ERROR,

                @SerializedName("success")
                SUCCESS,
            }

            /**
             * Needs non-empty link text and key plus a non-null type; a null link fails all three.
             * Example: link_text "Open" with link_key "" gives false.
             */
            fun hasActionButton(): Boolean = !link?.link_text.isNullOrEmpty() &&
                !link?.link_key.isNullOrEmpty() && link?.link_type != null

            /**
             * An empty string counts the same as a missing text.
             */
            fun hasMessage(): Boolean = !text.isNullOrEmpty()
        }

        // All three properties are declared non-null.
        @Keep
        data class Person(
            @SerializedName("name")
            val name: String,
            @SerializedName("link_key")
            val link_key: String,
            @SerializedName("link_type")
            val link_type: String,
        )

        @Keep
        data class RelData(
            @SerializedName("rel_type_txt")
            val relTypeText: String?,
        )

        // Parcelable, so it can be passed in bundles; nextSerialPart defaults to null when built
        // in code.
        @Keep
        @Parcelize
        data class Serial(
            @SerializedName("enable")
            val enable: Boolean?,
            @SerializedName("season_id")
            val season_id: String?,
            @SerializedName("serial_part")
            val serialPart: String?,
            @SerializedName("season_text")
            val seasonTitle: String?,
            @SerializedName("title")
            val movieTitle: String?,
            @SerializedName("last_part")
            val last_part: String?,
            @SerializedName("next_serial_part")
            val nextSerialPart: NewMovie.NextSerialPart? = null,
        ) : Parcelable

        @Keep
        data class SubtitleContainer(
            @SerializedName("enable") val enable: Boolean?,
            @SerializedName("text") val text: String?,
            @SerializedName("data") val data: List<Subtitle>?,
        ) {
            /**
             * No annotations, so the keys are literally lng, lng_fa and src_vtt.
             */
            @Keep
            data class Subtitle(
                val lng: String?,
                val lng_fa: String?,
                val src_vtt: String?,
            )
        }

        // Three image variants, each keyed by the property's own name.
        @Keep
        data class Thumbnails(
            @SerializedName("movie_img_s")
            val movie_img_s: String?,
            @SerializedName("movie_img_m")
            val movie_img_m: String?,
            @SerializedName("movie_img_b")
            val movie_img_b: String?,
        )
    }

    /**
     * onPlayAlert is declared non-null; advertiseWatermarks and playerAdvertise are var and can be
     * reassigned after parsing.
     */
    @Keep
    data class WatchAction(
        @SerializedName("link_text")
        val text: String?,
        @SerializedName("visit_url")
        val visitUrl: SendViewStats?,
        @SerializedName("movie_src")
        val movie_src: String?,
        @SerializedName("movie_src_dash")
        val movie_src_dash: String?,
        @SerializedName("type")
        val type: WatchType?,
        @SerializedName("link_type")
        val link_type: LinkType?,
        @SerializedName("link_key")
        val link_key: String?,
        @SerializedName("can_download")
        val canDownload: CanDownload?,
        @SerializedName("btn")
        val button: Button?,
        @SerializedName("last_watch_position")
        val lastWatchPosition: LastWatchPosition?,
        @SerializedName("on_play_alert")
        val onPlayAlert: PlayAlert,
        @SerializedName("box")
        val box: Box?,
        @SerializedName("cast_skip_arr")
        val castSkip: NewMovie.CastSkip? = null,
        @SerializedName("advertise_watermark")
        var advertiseWatermarks: ArrayList<String>? =
            null,
        @SerializedName("playeradvert_arr")
        var playerAdvertise: PlayerAdvertise? = null,
        @SerializedName("custom_icon")
        val customIcon: String?,
        @SerializedName("survey")
        val surveys: List<SurveyDto>?,
    ) {
        /**
         * Key "text" comes from the property name.
         */
        @Keep
        data class Button(val text: String?)

        /**
         * Keys "enable" and "text" come from the property names.
         */
        @Keep
        data class CanDownload(val enable: Boolean?, val text: String?)

        /**
         * lastWatchInSec, text and percent are all declared non-null.
         */
        @Keep
        data class LastWatchPosition(
            @SerializedName("last_second")
            val lastWatchInSec: Long,
            @SerializedName("text")
            val text: String,
            @SerializedName("percent")
            val percent: Int,
        )

        /**
         * Source type for toSurvey; Parcelable, so surveys can travel in bundles.
         */
        @Keep
        @Parcelize
        data class SurveyDto(
            @SerializedName("answer")
            val answersList: List<AnswerDto>?,
            @SerializedName("info")
            val info: Info?,
            @SerializedName("question")
            val question: Question?,
        ) : Parcelable {
            /**
             * "after_msg" maps to submitMessage and "url" to submitUrl.
             */
            @Keep
            @Parcelize
            data class AnswerDto(
                @SerializedName("after_msg")
                val submitMessage: String?,
                @SerializedName("title")
                val title: String?,
                @SerializedName("url")
                val submitUrl: String?,
            ) : Parcelable

            /**
             * movie_time (Long) and wait_for_answer (Int) are both in seconds; toSurvey converts
             * them to milliseconds.
             */
            @Keep
            @Parcelize
            data class Info(
                @SerializedName("movie_time")
                val askPositionInSeconds: Long?,
                @SerializedName("skippable")
                val isSkippable: Boolean?,
                @SerializedName("wait_for_answer")
                val timeOutInSeconds: Int?,
            ) : Parcelable

            @Keep
            @Parcelize
            data class Question(
                @SerializedName("title")
                val title: String?,
            ) : Parcelable
        }
    }
}
