/*
 * Analytics events, each pairing a fixed EventType with a parameter map that is rebuilt from the
 * event's fields on every read. Null fields become empty strings or zero, because map values must
 * be non-null. WatchEvent and DownloadEvent read AppSettings.networkType when params is read, not
 * when the event is created, so the reported network is the one current at that moment.
 * ParamsBuilder copies params and adds the lowercased eventType name.
 */
package app.analytics2

import com.melvonex.app.config.AppSettings
import com.melvonex.app.features.tracking.entities.WebEngageTrackingInfo
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import timber.log.Timber

/**
 * Because the class is sealed, every event kind is declared here. params is a getter in each
 * subclass, so each access builds a new map.
 */
sealed class AnalyticsEvent {
    abstract val eventType: EventType
    abstract val params: Map<String, Any>

    companion object

    class AppVersionEvent : AnalyticsEvent() {
        override val eventType: EventType = EventType.APP_VERSION

        /**
         * The version name and code are fixed literals, not read at runtime.
         */
        override val params: Map<String, Any>
            get() = mapOf(
                "app_version_name" to "4.11",
                "app_version_code" to 40308121
            )
    }

    class TrailerEvent : AnalyticsEvent() {
        override val eventType = EventType.TRAILER

        override val params: Map<String, Any>
            get() = emptyMap()
    }

    class CommentEvent : AnalyticsEvent() {
        override val eventType = EventType.COMMENT

        override val params: Map<String, Any>
            get() = emptyMap()
    }

    /**
     * type defaults to "genre" when a caller passes only a name.
     */
    data class PageViewEvent(val name: String, val type: String = "genre") : AnalyticsEvent() {
        override val eventType: EventType = EventType.PAGEVIEW

        override val params: Map<String, Any>
            get() = mapOf("type" to type, "name" to name)

        override fun toString(): String = "PageView(name=$name, type=$type)"

        companion object;
    }

    data class SearchSelectEvent(
        val query: String?,
        val movieUid: String?,
        val movieName: String?,
        val type: String = "confirm"
    ) : AnalyticsEvent() {
        override val eventType = EventType.SEARCH_SELECT

        /**
         * query, movieUid and movieName are nullable, but a null map value is not allowed, so each
         * null is sent as an empty string.
         */
        override val params: Map<String, Any>
            get() = mapOf(
                "type" to type,
                "search_query" to (query ?: ""),
                "movie_selected_uid" to (movieUid ?: ""),
                "movie_selected_name" to (movieName ?: "")
            )

        override fun toString(): String =
            "SearchSelect(query=$query, movieUid=$movieUid, movieName=$movieName, type=$type)"

        companion object
    }

    data class WatchEvent(
        val uid: String,
        val date: Date,
        val watchedTimeInSec: Long,
        val movieDurationInSec: Long,
        val watchType: String = "stream",
        val executeType: WatchExecuteType = WatchExecuteType.COMPLETED
    ) : AnalyticsEvent() {
        enum class WatchExecuteType(val title: String) {
            WATCH_IN_PROGRESS("watchinprogress"), COMPLETED("completed")
        }

        override val eventType: EventType = EventType.WATCH

        override val params: Map<String, Any>
            get() {
                // A new SimpleDateFormat is built on each read instead of being shared, because
                // SimpleDateFormat is not thread-safe. It formats in the device's default time
                // zone.
                val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                // Percentage of the title watched, e.g. 30 of 120 seconds gives 25. A zero
                // duration divides a float by zero rather than throwing; zero of zero counts as 0.
                val watchRatio = (watchedTimeInSec.toFloat() * 100 / movieDurationInSec)
                    .let { if (it.isNaN()) 0 else it.roundToInt() }

                // watch_duration is rounded down to whole minutes, so 150 seconds gives 2.
                // watch_ratio is capped at 100: 150 of 120 seconds gives 125, which is sent as
                // 100. A positive watch time over a zero duration gives Infinity, which roundToInt
                // turns into Int.MAX_VALUE; the cap then sends 100.
                val params = mapOf(
                    "date" to dateFormat.format(date),
                    "watch_duration" to TimeUnit.SECONDS.toMinutes(
                        watchedTimeInSec
                    ),
                    "watch_ratio" to if (watchRatio <= 100) watchRatio else 100,
                    "watch_type" to watchType,
                    "movie_uid" to uid,
                    "network" to AppSettings.networkType,
                    "execute_type" to executeType.title
                )

                // The full map is logged every time params is read, not just once per event.
                Timber.tag("webengage").i(
                    "Movie_PARAMS[%s], movieDurationInSec[%s]",
                    params,
                    movieDurationInSec
                )
                return params
            }

        override fun toString(): String {
            return "Watch(uid=" + uid + ", date=" + date + ", watchedTimeSoFarInSec=" + watchedTimeInSec + ", movieDurationInSec=" + movieDurationInSec + ", watchType=" + watchType + ", executeType=" + executeType + ')'
        }

        companion object
    }

    /**
     * Rates 0 to 3 count as "dislike". Any other value, including 4 and above or a negative
     * number, counts as "like": for example 3 is dislike, 4 is like and -1 is like.
     */
    data class RateEvent(val rate: Int) : AnalyticsEvent() {
        override val eventType: EventType = EventType.RATE
        override val params: Map<String, Any>
            get() = mapOf("rate_state" to if (rate in 0 until 4) "dislike" else "like")

        override fun toString(): String = "Rate(rate=$rate)"
    }

    data class BookmarkEvent(val isBookmarked: Boolean) : AnalyticsEvent() {
        override val eventType: EventType = EventType.BOOKMARK

        override val params: Map<String, Any>
            get() = mapOf(
                "bookmark_state" to "${if (isBookmarked) "enable" else "disable"}"
            )

        override fun toString(): String = "Bookmark(isBookmarked=$isBookmarked)"
    }

    data class DownloadEvent(val quality: String?, val size: Long?) : AnalyticsEvent() {
        override val eventType: EventType = EventType.DOWNLOAD

        /**
         * quality and size are both sent as strings. A null quality becomes "" and a null size
         * becomes "0".
         */
        override val params: Map<String, Any>
            get() = mapOf(
                "quality" to "${quality ?: ""}",
                "network" to AppSettings.networkType,
                "size" to "${size ?: 0}"
            )

        override fun toString(): String = "Download(quality=$quality, size=$size)"
    }

    data class SubscriptionCompletedEvent(val webEngageTrackingInfo: WebEngageTrackingInfo) :
        AnalyticsEvent() {

        override val eventType: EventType = EventType.PURCHASE_SUBSCRIPTION_COMPLETED

        override val params: Map<String, Any>
            get() {

                // The map is mutable so that the numeric fields below can be added only when
                // present. The string fields are always sent, with "" for null.
                val map = mutableMapOf<String, Any>(
                    "event" to (webEngageTrackingInfo.event ?: ""),
                    "state" to (webEngageTrackingInfo.state ?: ""),
                    "purchase_state" to (webEngageTrackingInfo.purchaseState ?: ""),
                    "store" to (webEngageTrackingInfo.store ?: ""),
                    "voucher" to (webEngageTrackingInfo.voucher ?: ""),
                )

                // When price, packageId or gatewayId is null, its key is left out of the map
                // entirely rather than sent as zero. Values that are present are converted with
                // toInt.
                webEngageTrackingInfo.price?.let { price ->
                    map["price"] = price.toInt()
                }

                webEngageTrackingInfo.packageId?.let { packageId ->
                    map["package_id"] = packageId.toInt()
                }

                webEngageTrackingInfo.gatewayId?.let { gatewayId ->
                    map["gateway_id"] = gatewayId.toInt()
                }

                return map
            }

        override fun toString(): String =
            "SubscriptionCompleted(webEngageTrackingInfo=$webEngageTrackingInfo)"
    }
}
