/*
 * Defines the catalog content models: a placeholder singleton, an episode record, a full
 * movie-detail record, and three abstract bases for poster, tile and banner items. Each model
 * keeps its parts as private constructor values and answers getId, getTitle and getCoverArt by
 * calling a method on the matching stored value, so callers read through these accessors rather
 * than the raw fields. Episode and MovieDetail hand-write equality, hashing and string output over
 * every constructor value, and MovieDetail adds a shared empty instance and a copy method. The
 * three abstract bases share the same delegating body and define no equality of their own.
 */
package app.content

import app.model.AccessibilityVersions
import app.model.Button2
import app.model.Like
import app.model.MovieDuration
import app.model.MovieMessage
import app.model.MovieRate
import app.model.OnPlayerAlert
import app.model.OnlineCinemaMessage
import app.model.OverPlayerAlert
import app.model.PlaybackAdvertise
import app.model.SendView
import app.model.SubtitleInfo
import app.model.WatchAvailability
import app.model.Wish
import model.BadgeSource
import model.CategoryItem2
import model.Fetcher
import model.Identifiable
import model.Item
import model.Presentable
import model.Titled

/**
 * Every member nested here overrides getId, getTitle and getCoverArt, so code holding a
 * CatalogItem can always ask for an id, a title and cover art without checking the concrete kind.
 */
interface CatalogItem: Content, HasCoverArt {
    /**
     * Singleton placeholder item with no data: it hands back the shared empty cover and title
     * objects and an empty id string, so a caller that needs some CatalogItem gets non-null
     * answers from all three accessors.
     */
    object EmptyItem: CatalogItem {

        override fun getCoverArt(): CoverArt {
            return CoverArt.empty
        }

        override fun getId(): String {
            return ""
        }

        override fun getTitle(): Title {
            return Title.empty
        }
    }

    /**
     * Value-like record for one episode, written as a plain class rather than a data class. Its
     * equals, hashCode and toString below list every constructor value by hand, so adding,
     * removing or renaming a parameter means editing all three in step. Unlike MovieDetail it has
     * no copy method or shared empty instance.
     */
    class Episode(
        private val id: ContentId,
        private val title: Title,
        private val clickAction: ClickAction,
        val thumbImages: ThumbImages,
        private val movieProgress: MovieProgress,
        private val serial: Serial,
        val desc: String,
        val formattedEpisodeDuration: String,
        val watchType: WatchAvailability,
        private val showDownloadButton: Boolean,
        val publishDate: String,
        val rateCount: String,
        val rateAverage: String,
        val userWatchedInfo: UserWatchedInfo,
        val comingSoonBadgeInfo: Badge2.Info,
        val rateInfo: RateInfo,
        val linkKey: String,
        private val HD: Boolean
    ): CatalogItem, Identifiable, Item, Titled, CategoryItem2, Presentable {

        /**
         * Episode stores no CoverArt value, so this ignores all fields and always returns
         * CoverArt.empty; the episode's pictures live in thumbImages instead.
         */
        override fun getCoverArt(): CoverArt {
            return CoverArt.empty
        }

        fun isHd(): Boolean {
            return HD
        }

        fun isShowDownloadButton(): Boolean {
            return showDownloadButton
        }

        /**
         * Returns the result of asSerial() on the stored value, not the stored value itself, so
         * what callers get depends on that method.
         */
        fun getSerial(): Serial {
            return serial.asSerial()
        }

        /**
         * The id is kept as a ContentId and unwrapped to a String on each call.
         */
        override fun getId(): String {
            return id.getId()
        }

        override fun getTitle(): Title {
            return title.getTitle()
        }

        /**
         * Field-by-field equality over all eighteen constructor values, in declaration order,
         * stopping at the first mismatch. Because Kotlin classes are final by default, the type
         * check below admits only Episode instances, which keeps the comparison symmetric.
         */
        override fun equals(other: Any?): Boolean {
            // Same-reference shortcut: skips the eighteen field comparisons when an object is
            // compared with itself.
            if (this === other) return true
            if (other !is Episode) return false
            if (id != other.id) return false
            if (title != other.title) return false
            if (clickAction != other.clickAction) return false
            if (thumbImages != other.thumbImages) return false
            if (movieProgress != other.movieProgress) return false
            if (serial != other.serial) return false
            if (desc != other.desc) return false
            if (formattedEpisodeDuration != other.formattedEpisodeDuration) return false
            if (watchType != other.watchType) return false
            if (showDownloadButton != other.showDownloadButton) return false
            if (publishDate != other.publishDate) return false
            if (rateCount != other.rateCount) return false
            if (rateAverage != other.rateAverage) return false
            if (userWatchedInfo != other.userWatchedInfo) return false
            if (comingSoonBadgeInfo != other.comingSoonBadgeInfo) return false
            if (rateInfo != other.rateInfo) return false
            if (linkKey != other.linkKey) return false
            if (HD != other.HD) return false
            return true
        }

        /**
         * Combines the same eighteen values that equals compares, so two equal episodes always
         * hash alike. Each step multiplies the running total by 31 and adds the next hash: with an
         * id hash of 1 and a title hash of 2, the total after two steps is 31 * 1 + 2 = 33. Int
         * arithmetic wraps on overflow, so large totals simply become other Int values.
         */
        override fun hashCode(): Int {
            var result1 = id.hashCode()
            result1 = 31 * result1 + title.hashCode()
            result1 = 31 * result1 + clickAction.hashCode()
            result1 = 31 * result1 + thumbImages.hashCode()
            result1 = 31 * result1 + movieProgress.hashCode()
            result1 = 31 * result1 + serial.hashCode()
            result1 = 31 * result1 + desc.hashCode()
            result1 = 31 * result1 + formattedEpisodeDuration.hashCode()
            result1 = 31 * result1 + watchType.hashCode()
            // Boolean hashes follow the JVM rule, 1231 for true and 1237 for false, so a flip of
            // this flag changes the result.
            result1 = 31 * result1 + showDownloadButton.hashCode()
            result1 = 31 * result1 + publishDate.hashCode()
            result1 = 31 * result1 + rateCount.hashCode()
            result1 = 31 * result1 + rateAverage.hashCode()
            result1 = 31 * result1 + userWatchedInfo.hashCode()
            result1 = 31 * result1 + comingSoonBadgeInfo.hashCode()
            result1 = 31 * result1 + rateInfo.hashCode()
            result1 = 31 * result1 + linkKey.hashCode()
            result1 = 31 * result1 + HD.hashCode()
            return result1
        }

        /**
         * Text form for logs and debugging; private constructor values are labelled with a leading
         * underscore while public ones use their plain names.
         */
        override fun toString(): String {
            return "Episode(_id=$id, _title=$title, _clickAction=$clickAction, thumbImages=$thumbImages, _movieProgress=$movieProgress, _serial=$serial, desc=$desc, formattedEpisodeDuration=$formattedEpisodeDuration, watchType=$watchType, showDownloadButton=$showDownloadButton, publishDate=$publishDate, rateCount=$rateCount, rateAverage=$rateAverage, userWatchedInfo=$userWatchedInfo, comingSoonBadgeInfo=$comingSoonBadgeInfo, rateInfo=$rateInfo, linkKey=$linkKey, HD=$HD)"
        }
    }

    /**
     * Full record for a movie's detail view, holding thirty-three constructor values. As with
     * Episode, equality, hashing, text output, copy and the EMPTY instance all list every value by
     * hand, so a new parameter has to be threaded through all five places.
     */
    class MovieDetail(
        private val id: ContentId,
        private val title: Title,
        private val clickAction: ClickAction,
        val uid: String,
        val metaData: MetaData,
        private val coverArt: CoverArt,
        val horizontalCover: String,
        val verticalCover: String,
        val thumbImages: ThumbImages,
        val movieLogo: String,
        val episodeSeasonCount: String,
        val serial: Serial,
        private val relTypeText: String,
        val subtitleInfo: SubtitleInfo,
        val activeFeatures: List<Any>,
        val accessibilityVersions: AccessibilityVersions,
        val message: MovieMessage,
        val onlineCinemaMessage: OnlineCinemaMessage,
        val wish: Wish,
        val like: Like,
        val playback: Playback,
        private val onPlayerAlert: OnPlayerAlert,
        val button: Button2,
        val advertise: PlaybackAdvertise,
        val sendView: SendView,
        val watchType: WatchAvailability,
        private val movieProgress: MovieProgress,
        val otherVersions: List<Any>,
        val survey: List<Any>,
        val movieRate: MovieRate,
        private val hasCover: Boolean,
        val movieDuration: MovieDuration,
        val overPlayerAlert: OverPlayerAlert
    ): CatalogItem, Identifiable, Titled, CategoryItem2, Item, Fetcher, Presentable {

        /**
         * Unlike Episode, this delegates to the stored CoverArt's own getCoverArt() rather than
         * returning a fixed empty value.
         */
        override fun getCoverArt(): CoverArt {
            return coverArt.getCoverArt()
        }

        /**
         * Holds the single shared empty MovieDetail, built once when the companion object is first
         * used.
         */
        companion object {
            /**
             * Exposed through a getter instead of an initializer: companion properties initialize
             * in textual order, so `val empty = EMPTY` would read EMPTY before it was assigned and
             * store null. The getter reads EMPTY at call time, after initialization has finished,
             * and every call returns the same instance.
             */
            val empty: MovieDetail
                get() = EMPTY

            /**
             * Each field is filled with that type's own empty, default or UNKNOWN value, empty
             * lists and strings, and hasCover set to false.
             */
            private val EMPTY: MovieDetail = MovieDetail(
                id = ContentId.empty,
                title = Title.empty,
                clickAction = ClickAction.NoAction,
                uid = "",
                metaData = MetaData.empty,
                coverArt = CoverArt.empty,
                horizontalCover = "",
                verticalCover = "",
                thumbImages = ThumbImages.empty,
                movieLogo = "",
                episodeSeasonCount = "",
                serial = Serial.empty,
                relTypeText = "",
                subtitleInfo = SubtitleInfo.empty,
                activeFeatures = emptyList(),
                accessibilityVersions = AccessibilityVersions.defaultInstance,
                message = MovieMessage.empty,
                onlineCinemaMessage = OnlineCinemaMessage.empty,
                wish = Wish.defaultInstance,
                like = Like.empty,
                playback = Playback.empty,
                onPlayerAlert = OnPlayerAlert.empty,
                button = Button2.defaultInstance,
                advertise = PlaybackAdvertise.empty,
                sendView = SendView.empty,
                watchType = WatchAvailability.UNKNOWN,
                movieProgress = MovieProgress.empty,
                otherVersions = emptyList(),
                survey = emptyList(),
                movieRate = MovieRate.empty,
                hasCover = false,
                movieDuration = MovieDuration.empty,
                overPlayerAlert = OverPlayerAlert.empty
            )
        }

        fun hasCover(): Boolean {
            return hasCover
        }

        /**
         * Returns serial.asSerial() rather than the stored value; the public serial property still
         * gives the stored value unchanged.
         */
        fun getResolvedSerial(): Serial {
            return serial.asSerial()
        }

        /**
         * Converts the private stored progress through toProgress() on each call; there is no
         * direct read of the stored value.
         */
        fun getMovieProgress(): MovieProgress {
            return movieProgress.toProgress()
        }

        override fun getId(): String {
            return id.getId()
        }

        override fun getTitle(): Title {
            return title.getTitle()
        }

        /**
         * Hand-written counterpart of a data-class copy: each parameter defaults to the current
         * value, so a caller names only what changes. For example, copy(hasCover = true) builds a
         * new MovieDetail whose other thirty-two values are the same objects as this one's, lists
         * included. Private values such as relTypeText and onPlayerAlert can be replaced here too.
         */
        fun copy(
            id: ContentId = this.id,
            title: Title = this.title,
            clickAction: ClickAction = this.clickAction,
            uid: String = this.uid,
            metaData: MetaData = this.metaData,
            coverArt: CoverArt = this.coverArt,
            horizontalCover: String = this.horizontalCover,
            verticalCover: String = this.verticalCover,
            thumbImages: ThumbImages = this.thumbImages,
            movieLogo: String = this.movieLogo,
            episodeSeasonCount: String = this.episodeSeasonCount,
            serial: Serial = this.serial,
            relTypeText: String = this.relTypeText,
            subtitleInfo: SubtitleInfo = this.subtitleInfo,
            activeFeatures: List<Any> = this.activeFeatures,
            accessibilityVersions: AccessibilityVersions = this.accessibilityVersions,
            message: MovieMessage = this.message,
            onlineCinemaMessage: OnlineCinemaMessage = this.onlineCinemaMessage,
            wish: Wish = this.wish,
            like: Like = this.like,
            playback: Playback = this.playback,
            onPlayerAlert: OnPlayerAlert = this.onPlayerAlert,
            button: Button2 = this.button,
            advertise: PlaybackAdvertise = this.advertise,
            sendView: SendView = this.sendView,
            watchType: WatchAvailability = this.watchType,
            movieProgress: MovieProgress = this.movieProgress,
            otherVersions: List<Any> = this.otherVersions,
            survey: List<Any> = this.survey,
            movieRate: MovieRate = this.movieRate,
            hasCover: Boolean = this.hasCover,
            movieDuration: MovieDuration = this.movieDuration,
            overPlayerAlert: OverPlayerAlert = this.overPlayerAlert
        ): MovieDetail {
            // Arguments are passed by position, so their order must match the constructor exactly.
            // Several neighbours share a type (horizontalCover, verticalCover, movieLogo,
            // episodeSeasonCount are all String), so a swapped pair would still compile.
            return MovieDetail(
                id,
                title,
                clickAction,
                uid,
                metaData,
                coverArt,
                horizontalCover,
                verticalCover,
                thumbImages,
                movieLogo,
                episodeSeasonCount,
                serial,
                relTypeText,
                subtitleInfo,
                activeFeatures,
                accessibilityVersions,
                message,
                onlineCinemaMessage,
                wish,
                like,
                playback,
                onPlayerAlert,
                button,
                advertise,
                sendView,
                watchType,
                movieProgress,
                otherVersions,
                survey,
                movieRate,
                hasCover,
                movieDuration,
                overPlayerAlert
            )
        }

        /**
         * Compares all thirty-three values in declaration order and returns false at the first
         * difference; the final-class rule that applies to Episode applies here too.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MovieDetail) return false
            if (id != other.id) return false
            if (title != other.title) return false
            if (clickAction != other.clickAction) return false
            if (uid != other.uid) return false
            if (metaData != other.metaData) return false
            if (coverArt != other.coverArt) return false
            if (horizontalCover != other.horizontalCover) return false
            if (verticalCover != other.verticalCover) return false
            if (thumbImages != other.thumbImages) return false
            if (movieLogo != other.movieLogo) return false
            if (episodeSeasonCount != other.episodeSeasonCount) return false
            if (serial != other.serial) return false
            if (relTypeText != other.relTypeText) return false
            if (subtitleInfo != other.subtitleInfo) return false
            // List comparison is by elements and order, so two distinct lists with equal contents
            // count as equal.
            if (activeFeatures != other.activeFeatures) return false
            if (accessibilityVersions != other.accessibilityVersions) return false
            if (message != other.message) return false
            if (onlineCinemaMessage != other.onlineCinemaMessage) return false
            if (wish != other.wish) return false
            if (like != other.like) return false
            if (playback != other.playback) return false
            if (onPlayerAlert != other.onPlayerAlert) return false
            if (button != other.button) return false
            if (advertise != other.advertise) return false
            if (sendView != other.sendView) return false
            if (watchType != other.watchType) return false
            if (movieProgress != other.movieProgress) return false
            if (otherVersions != other.otherVersions) return false
            if (survey != other.survey) return false
            if (movieRate != other.movieRate) return false
            if (hasCover != other.hasCover) return false
            if (movieDuration != other.movieDuration) return false
            if (overPlayerAlert != other.overPlayerAlert) return false
            return true
        }

        /**
         * Uses the same 31-multiplier scheme as Episode over the same thirty-three values that
         * equals checks, keeping equal objects at equal hashes.
         */
        override fun hashCode(): Int {
            var result1 = id.hashCode()
            result1 = 31 * result1 + title.hashCode()
            result1 = 31 * result1 + clickAction.hashCode()
            result1 = 31 * result1 + uid.hashCode()
            result1 = 31 * result1 + metaData.hashCode()
            result1 = 31 * result1 + coverArt.hashCode()
            result1 = 31 * result1 + horizontalCover.hashCode()
            result1 = 31 * result1 + verticalCover.hashCode()
            result1 = 31 * result1 + thumbImages.hashCode()
            result1 = 31 * result1 + movieLogo.hashCode()
            result1 = 31 * result1 + episodeSeasonCount.hashCode()
            result1 = 31 * result1 + serial.hashCode()
            result1 = 31 * result1 + relTypeText.hashCode()
            result1 = 31 * result1 + subtitleInfo.hashCode()
            // A list's hash is recomputed from its current elements on every call, so this result
            // reflects the lists' contents at the moment of the call.
            result1 = 31 * result1 + activeFeatures.hashCode()
            result1 = 31 * result1 + accessibilityVersions.hashCode()
            result1 = 31 * result1 + message.hashCode()
            result1 = 31 * result1 + onlineCinemaMessage.hashCode()
            result1 = 31 * result1 + wish.hashCode()
            result1 = 31 * result1 + like.hashCode()
            result1 = 31 * result1 + playback.hashCode()
            result1 = 31 * result1 + onPlayerAlert.hashCode()
            result1 = 31 * result1 + button.hashCode()
            result1 = 31 * result1 + advertise.hashCode()
            result1 = 31 * result1 + sendView.hashCode()
            result1 = 31 * result1 + watchType.hashCode()
            result1 = 31 * result1 + movieProgress.hashCode()
            result1 = 31 * result1 + otherVersions.hashCode()
            result1 = 31 * result1 + survey.hashCode()
            result1 = 31 * result1 + movieRate.hashCode()
            result1 = 31 * result1 + hasCover.hashCode()
            result1 = 31 * result1 + movieDuration.hashCode()
            result1 = 31 * result1 + overPlayerAlert.hashCode()
            return result1
        }

        /**
         * Lists every value for debugging, with private ones prefixed by an underscore as in
         * Episode.
         */
        override fun toString(): String {
            return "MovieDetail(_id=$id, _title=$title, _clickAction=$clickAction, uid=$uid, metaData=$metaData, _coverArt=$coverArt, horizontalCover=$horizontalCover, verticalCover=$verticalCover, thumbImages=$thumbImages, movieLogo=$movieLogo, episodeSeasonCount=$episodeSeasonCount, _serial=$serial, relTypeText=$relTypeText, subtitleInfo=$subtitleInfo, activeFeatures=$activeFeatures, accessibilityVersions=$accessibilityVersions, message=$message, onlineCinemaMessage=$onlineCinemaMessage, wish=$wish, like=$like, playback=$playback, onPlayerAlert=$onPlayerAlert, button=$button, advertise=$advertise, sendView=$sendView, watchType=$watchType, _movieProgress=$movieProgress, otherVersions=$otherVersions, survey=$survey, movieRate=$movieRate, hasCover=$hasCover, movieDuration=$movieDuration, overPlayerAlert=$overPlayerAlert)"
        }
    }

    /**
     * Base for poster-style items. Each accessor forwards to a method on the stored value, so the
     * answer depends on that value's own conversion. With no equals or hashCode of its own,
     * instances compare by identity unless a subclass overrides them.
     */
    abstract class AbstractPosterItem(
        private val id: ContentId,
        private val title: Title,
        private val coverArt: CoverArt,
        private val clickAction: ClickAction,
        private val badge: Badge2,
        private val movieProgress: MovieProgress
    ): CatalogItem, CategoryItem2, Titled, Identifiable, Fetcher, BadgeSource, Presentable {
        override fun getCoverArt(): CoverArt {
            return coverArt.getCoverArt()
        }

        /**
         * Returns badge.asBadge() rather than the stored badge itself.
         */
        fun getBadge(): Badge2 {
            return badge.asBadge()
        }

        /**
         * Returns clickAction.resolve(), computed on each call instead of handing out the stored
         * action.
         */
        fun getClickAction(): ClickAction {
            return clickAction.resolve()
        }

        /**
         * Converts the stored progress through toProgress() each time it is read.
         */
        fun getMovieProgress(): MovieProgress {
            return movieProgress.toProgress()
        }

        override fun getId(): String {
            return id.getId()
        }

        override fun getTitle(): Title {
            return title.getTitle()
        }
    }

    /**
     * Base for tile-style items; its body matches AbstractPosterItem line for line, so a change to
     * one base's delegation has to be repeated here to keep them alike.
     */
    abstract class AbstractTileItem(
        private val id: ContentId,
        private val title: Title,
        private val coverArt: CoverArt,
        private val clickAction: ClickAction,
        private val badge: Badge2,
        private val movieProgress: MovieProgress
    ): CatalogItem, CategoryItem2, Titled, Identifiable, Fetcher, BadgeSource, Presentable {
        override fun getCoverArt(): CoverArt {
            return coverArt.getCoverArt()
        }

        fun getBadge(): Badge2 {
            return badge.asBadge()
        }

        /**
         * Computes clickAction.resolve() on every call, as the poster base does.
         */
        fun getClickAction(): ClickAction {
            return clickAction.resolve()
        }

        fun getMovieProgress(): MovieProgress {
            return movieProgress.toProgress()
        }

        override fun getId(): String {
            return id.getId()
        }

        override fun getTitle(): Title {
            return title.getTitle()
        }
    }

    /**
     * Base for banner-style items, with the same constructor values and delegating accessors as
     * the poster and tile bases and the same identity equality when no subclass overrides it.
     */
    abstract class AbstractBannerItem(
        private val id: ContentId,
        private val title: Title,
        private val coverArt: CoverArt,
        private val clickAction: ClickAction,
        private val badge: Badge2,
        private val movieProgress: MovieProgress
    ): CatalogItem, CategoryItem2, Titled, Identifiable, Fetcher, BadgeSource, Presentable {
        override fun getCoverArt(): CoverArt {
            return coverArt.getCoverArt()
        }

        fun getBadge(): Badge2 {
            return badge.asBadge()
        }

        /**
         * Returns clickAction.resolve() on each read, as in the other two bases.
         */
        fun getClickAction(): ClickAction {
            return clickAction.resolve()
        }

        /**
         * Converts the stored progress through toProgress() on each read, as in the other two
         * bases.
         */
        fun getMovieProgress(): MovieProgress {
            return movieProgress.toProgress()
        }

        override fun getId(): String {
            return id.getId()
        }

        override fun getTitle(): Title {
            return title.getTitle()
        }
    }
}
