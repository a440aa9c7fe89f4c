/*
 * Gives the app one entry point for analytics events: most log methods pass their arguments
 * straight to the injected FirebaseAppEventCall, which turns them into Firebase events. The
 * with...Token methods and loginUser write into the shared AnalysisInfo object, and the token
 * methods return this so they can be chained. initialize sets up AppComponentHolder and Kotpref
 * and then injects this instance's lateinit fields. It must run before any log method, because
 * reading a lateinit field that was never injected throws UninitializedPropertyAccessException.
 * The three notification methods also report the uid to notificationTracker before logging the
 * Firebase event.
 */
package app.analytics

import android.app.Application
import app.di2.AppComponentHolder
import com.melvonex.android.analysis.models.AnalysisInfo
import com.melvonex.android.analysis.models.AnalyticsPaymentInfo
import com.melvonex.android.analysis.trackers.AnalysisApiTracker
import com.melvonex.android.analysis.trackers.DefaultAnalyticsTracker
import com.melvonex.android.analysis.trackers.FallbackAnalyticsTracker
import com.melvonex.android.analysis.trackers.NotificationTracker
import com.chibatching.kotpref.Kotpref
import javax.inject.Inject

/**
 * Facade class for app analytics, composed from other analytics classes.
 */
class AnalyticsFacade @Inject constructor() {

    /**
     * Screen kinds passed to logScreenView; FirebaseAppEventCall maps most of them to a fixed
     * path, while CAT and OTHER fall back to the screen class name.
     */
    enum class ScreenType {
        MAIN,
        PROFILE,
        CAT,
        MOVIE,
        WATCH,
        TAG,
        CREW,
        BOOKMARK,
        HISTORY,
        DOWNLOAD,
        OTHER
    }

    /**
     * Target of the forwarding methods below; it is set only through the inject call in
     * initialize, not by the constructor.
     */
    @Inject
    lateinit var appEventCall: FirebaseAppEventCall

    @Inject
    lateinit var segmentinoTracker: AnalysisApiTracker

    @Inject
    lateinit var pixelTracker: FallbackAnalyticsTracker

    @Inject
    lateinit var yandixTracker: DefaultAnalyticsTracker

    @Inject
    lateinit var notificationTracker: NotificationTracker

    /**
     * Private, so in this class a subscribe event is sent only as the follow-up step of
     * logPurchase.
     */
    private fun logSubscribe(
        currency: String?,
        id: Int?,
        adsTransactionId: String?,
        revenue: Int?
    ) {
        appEventCall.logSubscribe(
            currency,
            id,
            adsTransactionId,
            revenue
        )
    }

    private fun logTrial(currency: String?, id: Int?, adsTransactionId: String?, revenue: Int?) {
        appEventCall.logTrial(
            currency,
            id,
            adsTransactionId,
            revenue
        )
    }

    fun logSearchResults(
        termOrUid: String,
        type: String?,
        id: String?
    ) {
        appEventCall.logViewSearchResults(termOrUid, type, id)
    }

    fun logShare(itemId: String?, otherData: Map<String, String>?) {
        appEventCall.logShare(itemId, otherData)
    }

    @Suppress("SpellCheckingInspection")
    fun logPurchase(paymentInfo: AnalyticsPaymentInfo) {
        // The purchase event is always logged first, then exactly one follow-up event; items may
        // be null, in which case id and itemName are passed as null.
        appEventCall.logPurchase(
            coupon = paymentInfo.coupon,
            currency = paymentInfo.currency,
            id = paymentInfo.items?.itemId,
            itemName = paymentInfo.items?.itemName,
            adsTransactionId = paymentInfo.transactionId,
            tax = paymentInfo.tax,
            revenue = paymentInfo.value
        )
        // trial is nullable and only true selects the trial event, so both false and null log a
        // subscribe event; e.g. trial = null with value 499 logs purchase, then subscribe with
        // revenue 499.
        if (paymentInfo.trial == true) {
            logTrial(
                paymentInfo.currency,
                paymentInfo.items?.itemId ?: null,
                paymentInfo.transactionId,
                (paymentInfo.value)
            )
        } else {
            logSubscribe(
                paymentInfo.currency,
                paymentInfo.items?.itemId ?: null,
                paymentInfo.transactionId,
                (paymentInfo.value)
            )
        }
    }

    fun logRate(id: String?, rateStatus: String, otherData: Map<String, String>?) {
        appEventCall.logRate(id, rateStatus, otherData)
    }

    fun setUserProperty(key: String, value: String) {
        appEventCall.setUserProperty(key, value)
    }

    /**
     * Only calls AppComponentHolder.reset; this method itself leaves the fields already injected
     * into this instance as they are.
     */
    fun resetState() {
        AppComponentHolder.reset()
    }

    fun logTrailer(trailerUid: String?, otherData: Map<String, String>?) {
        appEventCall.logTrailer(trailerUid, otherData)
    }

    fun logRemoteConfig() {
        appEventCall.logRemoteConfig()
    }

    fun logWatch(
        watchType: String,
        watchStatus: String,
        movieDuration: Long,
        watchDuration: Long,
        uid: String,
        otherData: Map<String, String>?
    ) {
        appEventCall.logWatch(
            watchType,
            watchStatus,
            movieDuration,
            watchDuration,
            uid,
            otherData
        )
    }

    /**
     * The token is written to the shared AnalysisInfo object rather than to this instance, so
     * anything that reads AnalysisInfo sees it; returning this lets setup code chain the with...
     * calls.
     */
    fun withPixelToken(token: String): AnalyticsFacade {
        AnalysisInfo.pixelToken = token
        return this
    }

    /**
     * Both values are written together and neither is checked for being empty.
     */
    fun withSegmentinoToken(token: String, jwt: String): AnalyticsFacade {
        AnalysisInfo.segmentinoToken = token
        AnalysisInfo.segmentinoJWT = jwt
        return this
    }

    fun withYandixToken(token: String): AnalyticsFacade {
        AnalysisInfo.yandixToken = token
        return this
    }

    /**
     * Order matters: the holder is initialized before its component is read for injection. If
     * component is still null, the safe call skips inject without error, and later log calls then
     * fail on the unset lateinit fields.
     */
    fun initialize(application: Application): AnalyticsFacade {
        AppComponentHolder.init(application)
        Kotpref.init(application)
        AppComponentHolder.component?.inject(this)
        return this
    }

    fun logComment(id: String?, otherData: Map<String, String>?) {
        appEventCall.logComment(id, otherData)
    }

    /**
     * Nothing is sent when eventName is null, and nothing is sent when otherData is null either,
     * so a named event without parameters is dropped. While copying, entries with a null key,
     * which a map coming from Java can hold, are skipped; e.g. {"a"="1", null="2"} is sent as
     * {"a"="1"}.
     */
    fun logCustomEvent(eventName: String?, otherData: Map<String, String>?) {
        eventName ?: return
        otherData?.let {
            val clean = mutableMapOf<String, String>()
            it.entries.forEach { e ->
                e.key?.let { k -> clean[k] = e.value }
            }
            appEventCall.logCustomEvent(eventName, clean)
        }
    }

    fun logDownload(
        movieUid: String?,
        quality: String?,
        size: String?,
        otherData: Map<String, String>?
    ) {
        appEventCall.logDownload(movieUid, quality, size, otherData)
    }

    fun logAppConfig() {
        appEventCall.logAppConfig()
    }

    /**
     * userId is stored in AnalysisInfo first and then given to Firebase with a login event; a null
     * userId is passed through unchanged.
     */
    fun loginUser(userId: String?) {
        AnalysisInfo.userId = userId
        appEventCall.logLogin(userId)
    }

    fun logNotificationForeground(
        name: String?,
        campaign: String?,
        id: String?,
        uid: String?
    ) {
        // notificationTracker receives only uid, while Firebase receives name, campaign and id, so
        // uid never reaches the Firebase event.
        notificationTracker.sendNotification(uid)
        appEventCall.logNotificationForeground(name, campaign, id)
    }

    fun logNotificationOpen(
        name: String?,
        campaign: String?,
        id: String?,
        uid: String?
    ) {
        notificationTracker.sendNotification(uid)
        appEventCall.logNotificationOpen(name, campaign, id)
    }

    fun logNotificationReceive(
        name: String?,
        campaign: String?,
        id: String?,
        uid: String?
    ) {
        notificationTracker.sendNotification(uid)
        appEventCall.logNotificationReceive(name, campaign, id)
    }

    fun logAttribution(
        adId: String?,
        name: String?,
        token: String?,
        network: String?,
        adGroup: String?,
        trackerType: String?
    ) {
        appEventCall.logAttribution(adId, name, token, network, adGroup, trackerType)
    }

    fun logAppOpen() {
        appEventCall.logAppOpen()
    }

    fun logContentView(itemId: String?, movieInfo: Map<String, String>) {
        appEventCall.logContentView(itemId, movieInfo)
    }

    fun logFilter(itemId: Int?, filterOtherData: List<*>) {
        appEventCall.logFilter(itemId, filterOtherData)
    }

    fun logPlayVideo(
        itemId: String?,
        trackers: Map<String, String>,
        movieInfo: Map<String, String>?
    ) {
        // The argument order differs from this method's own: movieInfo goes second and trackers
        // third, which matches FirebaseAppEventCall, where tracker keys get the tracker_ prefix.
        appEventCall.logPlayVideo(itemId, movieInfo, trackers)
    }

    /**
     * id is used in the screen path only for MOVIE, WATCH, TAG and CREW; leaving it null for those
     * gives paths such as /m/null.
     */
    fun logScreenView(
        screenType: ScreenType,
        screenTitle: String,
        screenClass: String,
        id: String? = null
    ) {
        appEventCall.logScreenView(screenType, screenTitle, screenClass, id)
    }

    fun logAddToWishlist(movieUid: String, otherData: Map<String, String>?) {
        appEventCall.logAddToWishlist(movieUid, otherData)
    }

    fun logSearch(term: String) {
        appEventCall.logSearch(term)
    }

    fun logSelectItem(name: String?, id: String?) {
        appEventCall.logSelectItem(name, id)
    }

    fun logSelectContent(
        contentType: String?,
        itemUrl: String?,
        otherData: Map<String, String>?
    ) {
        appEventCall.logSelectContent(contentType, itemUrl, otherData)
    }
}
