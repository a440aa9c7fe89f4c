/*
 * Routes tracking requests to an analytics facade, an AdTrace tracker and WebEngage. Purchase and
 * analytics JSON is parsed with Gson on the IO dispatcher inside a new main-thread coroutine, then
 * dispatched on the main thread, with exceptions logged rather than thrown. WebEngage parameter
 * maps become WorkManager jobs for EventWorker, while screen views go straight to the WebEngage
 * SDK, each gated by AppSettings.
 */
package app.tracking3

import android.content.Context

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager

import app.analytics.AnalyticsFacade
import app.analytics2.AnalyticsEvent
import app.analytics2.ParamsBuilder
import app.tracking2.AdTraceTracker

import com.melvonex.app.config.AppSettings
import com.melvonex.app.features.player.ScreenViewEvents
import com.melvonex.app.features.tracking.entities.AnalyticsEventsResponse
import com.melvonex.app.features.tracking.entities.TrackerEventsResponse
import com.melvonex.app.features.tracking.webengage.EventWorker
import com.google.gson.Gson
import com.webengage.sdk.android.WebEngage

import dagger.Lazy
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * Gson and the AdTrace tracker come through dagger Lazy, so neither is obtained until a request
 * first calls get on it.
 */
class EventTracker @Inject constructor(
    @ApplicationContext
    private val appContext: Context,
    private val gson: Lazy<Gson>,
    private val adtraceTracker: Lazy<AdTraceTracker>,
    private val appEventsHandler: AnalyticsFacade,
) : AnalyticsTracker {

    /**
     * Recomputed on every read, so AppSettings changes apply on the next call; enabled with an
     * empty event list still counts as disabled.
     */
    private val shouldDisableWebEngage: Boolean
        get() = !AppSettings.isWebEngageEnabled || AppSettings.webEngageEvents.isEmpty()

    override fun trackPurchaseEvent(configJsonStr: String) {
        // Each call starts a fresh scope that nothing cancels, so the work outlives its caller.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val eventsResponse = withContext(Dispatchers.IO) {
                    gson.get().fromJson(
                        configJsonStr,
                        TrackerEventsResponse::class.java
                    )
                }
                eventsResponse?.userGeneralData?.let { userGeneralData ->
                    appEventsHandler.logPurchase(userGeneralData)
                }
                // One try covers all three steps, so a failure in an earlier step skips the later
                // ones.
                eventsResponse.adtraceKey?.let { key ->
                    adtraceTracker.get().track(key)
                }
                eventsResponse.webengage?.let { key ->
                    val event = ParamsBuilder(AnalyticsEvent.SubscriptionCompletedEvent(key))
                    trackWebEngageEvent(event.getParams())
                }
            } catch (e: Exception) {
                // Malformed JSON and tracker errors end here and are only logged.
                Timber.tag("EventTracker").e(e, "while trackPurchaseEvent")
            }
        }
    }

    override fun trackWebEngageEvent(params: Map<String?, Any?>) {
        Timber.tag("WebEngage_EventWorker").i("shouldDisableWebEngage:[%s]", shouldDisableWebEngage)
        // Nothing is queued while WebEngage is off or has no configured events.
        if (shouldDisableWebEngage) return

        val constraints: Constraints = Constraints.Builder()
            .setRequiresBatteryNotLow(true)
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // Data only accepts its supported value types and throws on others, which
        // trackPurchaseEvent's catch would log; the tag groups these jobs for lookup or
        // cancelling.
        val myWork = OneTimeWorkRequestBuilder<EventWorker>()
            .setInputData(
                Data.Builder()
                .putAll(params)
                .build())
            .setConstraints(constraints)
            .addTag("WebEngage_EventWorker")
            .build()

        WorkManager.getInstance(appContext).enqueue(myWork)

    }

    override fun trackAnalyticsEvent(analyticsJson: String) {
        // The raw JSON is logged before parsing, so it appears even when parsing fails.
        Timber.tag("EventTracker").i("trackAnalyticsEvent[%s]", analyticsJson)
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val eventsResponse = withContext(Dispatchers.IO) {
                    gson.get().fromJson(
                        analyticsJson,
                        AnalyticsEventsResponse::class.java
                    )
                }
                Timber.tag("EventTracker").i("analyticsEventResponse[%s]", eventsResponse.toString())
                appEventsHandler.logCustomEvent(eventsResponse.eventName, eventsResponse.params)
            } catch (e: Exception) {
                Timber.tag("EventTracker").e(e, "while trackAnalyticsEvent")
            }
        }
    }

    override fun trackScreenView(screenViewEvents: ScreenViewEvents) {
        // The check looks for the exact entry "screenview" and ignores shouldDisableWebEngage.
        val shouldSendScreenViewEvent =
            AppSettings.webEngageEvents.contains("SCREENVIEW".lowercase())
        Timber.d(
            "trackWebEngageScreenView.shouldSendScreenViewEvent(%s), screenViewEvents.name=[%s] toString:[%s]",
            shouldSendScreenViewEvent,
            screenViewEvents.name,
            screenViewEvents.toString()
        )
        if (shouldSendScreenViewEvent) {
            WebEngage.get().analytics().screenNavigated(screenViewEvents.name)
        }
    }
}
