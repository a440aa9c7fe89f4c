/*
 * Describes a live item: its titles, images, what watching it currently allows, where view
 * statistics are reported, and an attached IspMessage. Each nested type has its own field-by-field
 * equality, hashing and readable text. Live folds these into its own checks, so whether two Live
 * objects are equal depends on how WatchAction, ViewStats and IspMessage define equality.
 * WatchAction can also turn an optional integer into a WatchType2 by enum position, falling back
 * to NONE.
 */
package app.model

import app.isp.IspMessage

class Live(
    val title: String,
    private val titleEn: String,
    private val thumbnail: String,
    private val logo: String,
    val watchAction: WatchAction,
    val viewStats: ViewStats,
    val ispMessage: IspMessage
) {

    /**
     * All seven fields are compared, including the private ones, so two items that differ only in
     * thumbnail or logo are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Live) return false

        if (title != other.title) return false
        if (titleEn != other.titleEn) return false
        if (thumbnail != other.thumbnail) return false
        if (logo != other.logo) return false
        if (watchAction != other.watchAction) return false
        if (viewStats != other.viewStats) return false
        if (ispMessage != other.ispMessage) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + titleEn.hashCode()
        result = 31 * result + thumbnail.hashCode()
        result = 31 * result + logo.hashCode()
        result = 31 * result + watchAction.hashCode()
        result = 31 * result + viewStats.hashCode()
        result = 31 * result + ispMessage.hashCode()
        return result
    }

    override fun toString(): String {
        return "Live(title=$title, titleEn=$titleEn, thumbnail=$thumbnail, logo=$logo, watchAction=$watchAction, viewStats=$viewStats, ispMessage=$ispMessage)"
    }

    class ViewStats(
        val url: String,
        val frmId: String,
        val visitCallPeriodInSec: Int,
        val type: String
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ViewStats) return false

            if (url != other.url) return false
            if (frmId != other.frmId) return false
            if (visitCallPeriodInSec != other.visitCallPeriodInSec) return false
            if (type != other.type) return false

            return true
        }

        override fun hashCode(): Int {
            var result = url.hashCode()
            result = 31 * result + frmId.hashCode()
            result = 31 * result + visitCallPeriodInSec
            result = 31 * result + type.hashCode()
            return result
        }

        override fun toString(): String {
            return "ViewStats(url=$url, frmId=$frmId, visitCallPeriodInSec=$visitCallPeriodInSec, type=$type)"
        }

        companion object {
            /**
             * This shared default has empty strings and a zero visit period.
             */
            @JvmStatic
            val empty: ViewStats = ViewStats("", "", 0, "")
        }
    }

    class WatchAction(
        val type: WatchType2,
        val message: String,
        val source: String
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is WatchAction) return false

            if (type != other.type) return false
            if (message != other.message) return false
            if (source != other.source) return false

            return true
        }

        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + message.hashCode()
            result = 31 * result + source.hashCode()
            return result
        }

        override fun toString(): String {
            return "WatchAction(type=$type, message=$message, source=$source)"
        }

        companion object {
            /**
             * This default has type NONE and an empty message and source.
             */
            @JvmStatic
            val empty: WatchAction = WatchAction(WatchType2.NONE, "", "")

            /**
             * Maps an index to a WatchType2 by its position in the enum: 0 gives WATCH, 1 gives
             * COMING_SOON, 2 gives NONE, and null also gives NONE. Reordering the enum constants
             * changes what every stored index means.
             */
            fun fromIndex(integer: Int?): WatchType2 {
                if (integer == null) {
                    return WatchType2.NONE
                }

                // Indexes outside the enum fall back to NONE
                return try {
                    // A negative index, or any index of 3 or more, throws
                    // ArrayIndexOutOfBoundsException, which the catch turns into NONE; values()
                    // also builds a new array on each call.
                    WatchType2.values()[integer]
                } catch (e: Exception) {
                    WatchType2.NONE
                }
            }
        }

        /**
         * The order of these declarations is the index order that fromIndex reads.
         */
        enum class WatchType2 { WATCH, COMING_SOON, NONE }
    }

    companion object {
        private val empty: Live = Live("", "", "", "", WatchAction.empty, ViewStats.empty, IspMessage.empty)
    }
}
