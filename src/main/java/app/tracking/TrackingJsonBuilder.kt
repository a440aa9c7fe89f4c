/*
 * Serializes tracking data to JSON strings with a supplied Gson. One builder combines the stored
 * AdTrace attribution and Google ad id, and the other wraps the user's UTM string together with
 * the current time.
 */
package app.tracking

import com.melvonex.app.features.auth.UserManager
import com.melvonex.app.features.tracking.TrackingSettings
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import logging.Logger

internal object TrackingJsonBuilder {

    fun buildAdtraceJson(gson: Gson): String {
        val trackerJson: String = gson.toJson(
            mapOf(
                "adtrace" to TrackingSettings.adtraceAttribution,
                "google_ad_id" to TrackingSettings.googleAdId
            )
        )
        Logger.tag("EventTracker").log(" trackerJson[%s]:", trackerJson)
        return trackerJson
    }

    fun buildUserJson(gson: Gson): String {
        // A null or empty UTM gives "" rather than JSON. Otherwise the time is formatted to the
        // minute in the device's default time zone, using the US locale.
        val utmJson: String = UserManager.utm?.takeIf { it.isNotEmpty() }
            ?.let {
            gson.toJson(
                mapOf(
                    "string" to UserManager.utm,
                    "time" to SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm",
                        Locale.US
                    ).format(Calendar.getInstance().time)
                )
            )
        } ?: ""

        return utmJson
    }

}
