/*
 * Turns each analytics call into a Firebase Analytics event by packing its arguments into a fresh
 * Bundle and calling logEvent. It uses Firebase's standard event and parameter names where they
 * exist, and literal strings or the companion constants otherwise. The only state is the injected
 * FirebaseAnalytics instance, so calls do not affect one another. Several methods put their fixed
 * parameters first and then copy an optional otherData map on top, so a caller key equal to a
 * fixed key replaces that value. Nullable numbers are converted with toString, which turns null
 * into the text "null" instead of dropping the parameter.
 */
package app.analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Locale
import javax.inject.Inject
import kotlin.math.roundToInt

class FirebaseAppEventCall @Inject constructor(private val firebaseAnalytics: FirebaseAnalytics) :
    AppEventCall {

    /**
     * Numbers are sent as strings: value = 499 becomes "499" and value = null becomes "null";
     * currency and transactionId stay null when null.
     */
    fun logSubscribe(
        currency: String?,
        itemId: Int?,
        transactionId: String?,
        value: Int?
    ) {
        val params = bundleOf(
            FirebaseAnalytics.Param.CURRENCY to currency,
            FirebaseAnalytics.Param.TRANSACTION_ID to transactionId,
            FirebaseAnalytics.Param.VALUE to value.toString(),
            FirebaseAnalytics.Param.ITEM_ID to itemId.toString()
        )
        firebaseAnalytics.logEvent("subscribe", params)
    }

    fun logWatch(
        watchType: String,
        watchStatus: String,
        movieDuration: Long,
        watchDuration: Long,
        uid: String,
        otherData: Map<String, String>?
    ) {
        // Percentage of the movie watched, rounded to the nearest whole number: 1800 s watched of
        // 5400 s gives 1800*100/5400 = 33.33, sent as "33". When both durations are 0 the division
        // gives NaN, which roundToInt rejects with an exception, so NaN is replaced by 0.
        val watchRatio =
            (watchDuration.toFloat() * 100 / movieDuration).let { if (it.isNaN()) 0 else it.roundToInt() }
        val bundle = bundleOf(
            FirebaseAnalytics.Param.ITEM_ID to uid,
            FirebaseAnalytics.Param.CONTENT_TYPE to watchType,
            PARAM_VALUE to watchDuration.toString(),
            PARAM_STATE to watchStatus,
            PARAM_WATCH_RATIO to watchRatio.toString(),
            PARAM_MOVIE_DURATION_SEC to movieDuration.toString()
        )
        // Copied after the fixed parameters, so an otherData key such as "state" or "value"
        // overwrites the value set above.
        otherData?.keys?.forEach {
            bundle.putString(it, otherData.get(it))
        }
        firebaseAnalytics.logEvent("watch", bundle)
    }

    fun logAddToWishlist(
        movieUid: String,
        otherData: Map<String, String>?
    ) {
        val bundle =
            bundleOf(FirebaseAnalytics.Param.ITEM_ID to movieUid)
        otherData?.keys?.forEach {
            bundle.putString(it, otherData.get(it))
        }
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_WISHLIST, bundle)
    }

    fun logAppOpen() {
        // No parameters are attached, so null is passed in place of a Bundle.
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.APP_OPEN, null)
    }

    fun logComment(
        id: String?,
        otherData: Map<String, String>?
    ) {
        val bundle =
            bundleOf(FirebaseAnalytics.Param.ITEM_ID to id)
        otherData?.keys?.forEach {
            bundle.putString(it, otherData.get(it))
        }
        firebaseAnalytics.logEvent("comment", bundle)
    }

    fun logCustomEvent(
        eventName: String,
        parameters: Map<String, String>
    ) {
        // Entries with a null key are skipped, so only non-null keys reach the Bundle.
        Bundle().also {
            parameters.entries.forEach { e ->
                e.key?.let { k -> it.putString(k, e.value) }
            }
        }.let {
            firebaseAnalytics.logEvent(eventName, it)
        }
    }

    fun logDownload(
        watchUid: String?,
        quality: String?,
        size: String?,
        otherData: Map<String, String>?
    ) {
        // quality is stored under a literal key and size under PARAM_SIZE; both may be null.
        val bundle = bundleOf(
            FirebaseAnalytics.Param.ITEM_ID to watchUid,
            "quality" to quality,
            PARAM_SIZE to size
        )
        otherData?.keys?.forEach {
            bundle.putString(it, otherData.get(it))
        }
        firebaseAnalytics.logEvent("download", bundle)
    }

    fun logAppConfig() {
        firebaseAnalytics.logEvent("app_config", null)
    }

    fun logLogin(userId: String?) {
        // Set before the event so that the login event that follows already carries this user id;
        // in Firebase Analytics a null id removes the user id.
        firebaseAnalytics.setUserId(userId)
        val bundle = Bundle()
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN, bundle)
    }

    fun logNotificationForeground(
        name: String?,
        campaign: String?,
        id: String?
    ) {
        // All three notification methods build these same three parameters and differ only in the
        // event name.
        val bundle = bundleOf(
            PARAM_MESSAGE_ID to id,
            PARAM_MESSAGE_CAMPAIGN to campaign,
            PARAM_MESSAGE_NAME to name
        )
        firebaseAnalytics.logEvent("on_notification_foreground", bundle)
    }

    fun logNotificationOpen(
        name: String?,
        campaign: String?,
        id: String?
    ) {
        val bundle = bundleOf(

            PARAM_MESSAGE_ID to id,
            PARAM_MESSAGE_CAMPAIGN to campaign,
            PARAM_MESSAGE_NAME to name
        )
        firebaseAnalytics.logEvent("on_notification_open", bundle)
    }

    fun logNotificationReceive(
        name: String?,
        campaign: String?,
        id: String?
    ) {
        val bundle = bundleOf(
            PARAM_MESSAGE_ID to id,
            PARAM_MESSAGE_CAMPAIGN to campaign,
            PARAM_MESSAGE_NAME to name
        )
        firebaseAnalytics.logEvent("on_notification_receive", bundle)
    }

    fun logContentView(
        itemId: String?,
        movieInfo: Map<String, String>
    ) {
        val bundle =
            bundleOf(FirebaseAnalytics.Param.ITEM_ID to itemId)
        // movieInfo is non-null here, and its entries overwrite ITEM_ID if they contain that key.
        movieInfo.keys.forEach {
            bundle.putString(it, movieInfo[it])
        }
        firebaseAnalytics.logEvent("content_view", bundle)
    }

    fun logFilter(itemId: Int?, filterOtherData: List<*>) {
        // itemId is stored as an Int or null, not turned into a string as in logPurchase.
        val bundle =
            bundleOf(FirebaseAnalytics.Param.ITEM_LIST_ID to itemId)
        // Each element must be a String, or the cast throws ClassCastException. Keys follow
        // Firebase's numbered category names: index 0 uses ITEM_CATEGORY, index 1 uses
        // ITEM_CATEGORY + "2", and index 2 uses ITEM_CATEGORY + "3".
        for ((index, item) in filterOtherData.withIndex()) {
            item as String

            bundle.putString(
                if (index == 0) {
                    FirebaseAnalytics.Param.ITEM_CATEGORY
                } else {
                    FirebaseAnalytics.Param.ITEM_CATEGORY + (index + 1)
                }, item
            )
        }
        firebaseAnalytics.logEvent("filter", bundle)
    }

    fun logPlayVideo(
        itemId: String?,
        watchInfo: Map<String, String>?,
        trackers: Map<String, String>?
    ) {
        val bundle =
            bundleOf(FirebaseAnalytics.Param.ITEM_ID to itemId)
        watchInfo?.keys?.forEach {
            bundle.putString(it, watchInfo[it])
        }
        // Tracker keys are lowercased with Locale.ROOT, so the result does not depend on the
        // device language, and then prefixed; e.g. "Source" becomes "tracker_source". They are
        // written after watchInfo and override a watchInfo key with the same name.
        trackers?.keys?.forEach {
            bundle.putString(
                "tracker_" + it.lowercase(
                    Locale.ROOT
                ), trackers[it]
            )
        }
        firebaseAnalytics.logEvent("play_video", bundle)
    }

    fun logPurchase(
        coupon: String?,
        currency: String?,
        id: Int?,
        itemName: String?,
        adsTransactionId: String?,
        tax: Int?,
        revenue: Int?
    ) {
        // tax, revenue, id and itemName are all converted with toString, so any null among them is
        // sent as the text "null", while coupon, currency and adsTransactionId keep null.
        val bundle = bundleOf(
            FirebaseAnalytics.Param.COUPON to coupon,
            FirebaseAnalytics.Param.CURRENCY to currency,
            FirebaseAnalytics.Param.TRANSACTION_ID to adsTransactionId,
            FirebaseAnalytics.Param.TAX to tax.toString(),
            FirebaseAnalytics.Param.VALUE to revenue.toString(),
            FirebaseAnalytics.Param.ITEM_ID to id.toString(),
            FirebaseAnalytics.Param.ITEM_NAME to itemName.toString()
        )
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, bundle)
    }

    fun logRate(
        id: String?,
        rateStatus: String,
        otherData: Map<String, String>?
    ) {
        val bundle = bundleOf(
            FirebaseAnalytics.Param.ITEM_ID to id,
            PARAM_STATE to rateStatus
        )
        // A rateStatus can be overwritten here if otherData contains the key "state".
        otherData?.keys?.forEach {
            bundle.putString(it, otherData.get(it))
        }
        firebaseAnalytics.logEvent("rate", bundle)
    }

    fun logSearch(term: String) {
        val bundle = bundleOf(
            FirebaseAnalytics.Param.SEARCH_TERM to term
        )
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SEARCH, bundle)
    }

    fun logViewSearchResults(
        termOrUid: String,
        type: String?,
        id: String?
    ) {
        val bundle = bundleOf(
            FirebaseAnalytics.Param.SEARCH_TERM to termOrUid,
            FirebaseAnalytics.Param.CONTENT_TYPE to type,
            FirebaseAnalytics.Param.ITEM_ID to id
        )
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_SEARCH_RESULTS, bundle)
    }

    fun logSelectContent(contentType: String?, itemUrl: String?, tracker: Map<String, String>?) {
        val bundle = bundleOf(
            FirebaseAnalytics.Param.CONTENT_TYPE to contentType,
            FirebaseAnalytics.Param.ITEM_ID to itemUrl
        )
        // Tracker keys get the same lowercasing and tracker_ prefix as in logPlayVideo.
        tracker?.keys?.forEach {
            bundle.putString("tracker_" + it.lowercase(Locale.ROOT), tracker[it])
        }
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
    }

    fun logSelectItem(name: String?, id: String?) {
        val bundle = bundleOf(
            FirebaseAnalytics.Param.ITEM_LIST_NAME to name,
            FirebaseAnalytics.Param.ITEM_LIST_ID to id
        )
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_ITEM, bundle)
    }

    fun logRemoteConfig() {
        firebaseAnalytics.logEvent("remote_config", null)
    }

    fun setUserProperty(key: String, value: String) {
        firebaseAnalytics.setUserProperty(key, value)
    }

    fun logShare(
        itemId: String?,
        otherData: Map<String, String>?
    ) {
        val bundle =
            bundleOf(FirebaseAnalytics.Param.ITEM_ID to itemId)
        otherData?.keys?.forEach {
            bundle.putString(it, otherData.get(it))
        }
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SHARE, bundle)
    }

    fun logTrial(
        currency: String?,
        itemId: Int?,
        transactionId: String?,
        value: Int?
    ) {
        // Same parameters and string conversion as logSubscribe; only the event name differs.
        val params = bundleOf(
            FirebaseAnalytics.Param.CURRENCY to currency,
            FirebaseAnalytics.Param.TRANSACTION_ID to transactionId,
            FirebaseAnalytics.Param.VALUE to value.toString(),
            FirebaseAnalytics.Param.ITEM_ID to itemId.toString()
        )
        firebaseAnalytics.logEvent("trial", params)
    }

    fun logAttribution(
        adId: String?,
        name: String?,
        token: String?,
        network: String?,
        adGroup: String?,
        trackerType: String?
    ) {
        // Literal keys are used; adId is written in camel case while the other keys use
        // underscores.
        val bundle = bundleOf(
            "adId" to adId,
            "tracker_name" to name,
            "tracker_token" to token,
            "network" to network,
            "ad_group" to adGroup,
            "tracker_type" to trackerType
        )
        firebaseAnalytics.logEvent("app_attribution", bundle)
    }

    fun logScreenView(
        screenType: AnalyticsFacade.ScreenType,
        screenTitle: String,
        screenClass: String,
        id: String?
    ) {
        // Builds a path-like screen name: fixed screens get a constant path, and content screens
        // append id, so MOVIE with id "42" gives "/m/42" and with a null id "/m/null". CAT and
        // OTHER use screenClass itself.
        val fixedName = when (screenType) {
            AnalyticsFacade.ScreenType.MAIN -> "/home"
            AnalyticsFacade.ScreenType.PROFILE -> "/profile"
            AnalyticsFacade.ScreenType.MOVIE -> "/m/$id"
            AnalyticsFacade.ScreenType.WATCH -> "/w/$id"
            AnalyticsFacade.ScreenType.TAG -> "/tag/$id"
            AnalyticsFacade.ScreenType.CREW -> "/crew/$id"
            AnalyticsFacade.ScreenType.HISTORY -> "/history"
            AnalyticsFacade.ScreenType.BOOKMARK -> "/bookmark"
            AnalyticsFacade.ScreenType.DOWNLOAD -> "/downloads"
            else -> screenClass
        }
        val bundle = bundleOf(
            FirebaseAnalytics.Param.SCREEN_NAME to fixedName,
            FirebaseAnalytics.Param.SCREEN_CLASS to screenClass,
            "screen_title" to screenTitle
        )
        // Logged under the custom name app_screen_view, so for CAT and OTHER the screenClass value
        // appears as both SCREEN_NAME and SCREEN_CLASS.
        firebaseAnalytics.logEvent("app_screen_view", bundle)
    }

    fun logTrailer(
        itemId: String?,
        otherData: Map<String, String>?
    ) {
        val bundle =
            bundleOf(FirebaseAnalytics.Param.ITEM_ID to itemId)
        otherData?.keys?.forEach {
            bundle.putString(it, otherData.get(it))
        }
        firebaseAnalytics.logEvent("trailer", bundle)
    }

    /**
     * Custom parameter keys shared by several methods; internal, so other code in the module can
     * use the same names.
     */
    companion object {
        internal const val PARAM_WATCH_RATIO = "watch_ratio"
        internal const val PARAM_MOVIE_DURATION_SEC = "movie_duration_sec"
        internal const val PARAM_STATE = "state"
        internal const val PARAM_SIZE = "size"
        internal const val PARAM_VALUE = "value"
        internal const val PARAM_MESSAGE_ID = "message_id"
        internal const val PARAM_MESSAGE_CAMPAIGN = "message_campaign"
        internal const val PARAM_MESSAGE_NAME = "message_name"
    }
}
